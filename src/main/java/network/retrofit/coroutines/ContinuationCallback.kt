package network.retrofit.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the await helpers: a response goes to [onResponse] (which resumes
 * [continuation]), a failure resumes [continuation] with the exception.
 */
class ContinuationCallback(
  private val onResponse: (Response<*>) -> Unit,
  private val continuation: Continuation<Any?>,
) : Callback<Any?> {
  override fun onResponse(call: Call<Any?>, response: Response<Any?>) = onResponse(response)

  override fun onFailure(call: Call<Any?>, t: Throwable) = continuation.resumeWithException(t)
}
