/*
 * Turns a finished Retrofit response into the resumption of a suspended caller; awaitAndEmit uses
 * case 0 and awaitNullableAndEmit uses case 1.
 */
package network.retrofit.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Lambda
import retrofit2.HttpException
import retrofit2.Response

/**
 * Resumes [continuation] with a call's outcome: case 0 with the non-null body,
 * any other case with the response itself.
 */
class ResponseCallbackLambda(
  private val continuation: Continuation<Any?>,
  private val caseIndex: Int,
) : Lambda<Unit>(1), Function1<Response<*>, Unit> {

  override fun invoke(response: Response<*>) {
    when (caseIndex) {
      0 -> {
        val resp = response
        // raw().isSuccessful holds only for codes 200 to 299, so a 404 resumes with HttpException
        // before the body is read.
        if (!resp.raw().isSuccessful) {
          continuation.resumeWithException(HttpException(resp))
          return
        }

        val body = resp.body()
        // A successful reply with no body, such as a 204, fails here instead of resuming with
        // null.
        if (body == null) {
          continuation.resumeWithException(
            NullPointerException("Response body is null: $resp")
          )
          return
        }

        continuation.resumeWith(Result.success(body))
      }

      else -> {
        val resp = response
        if (!resp.raw().isSuccessful) {
          continuation.resumeWithException(HttpException(resp))
          return
        }

        continuation.resumeWith(Result.success(resp))
      }
    }
  }
}
