/*
 * Waits the same way as awaitAndEmit but with case 1, so the whole Response is emitted and a null
 * body is allowed; only a non-2xx status throws.
 */
package network.retrofit.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<Any?>.awaitNullableAndEmit(call: Call<Any?>) {
  val result = suspendCancellableCoroutine<Any?> { continuation ->
    val callback = ResponseCallbackLambda(continuation, 1)
    call.enqueue(ContinuationCallback(callback, continuation))

    continuation.invokeOnCancellation { try { call.cancel() } catch (_: Exception) { } }
  }
  emit(result)
}
