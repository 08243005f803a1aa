/*
 * Suspends until the enqueued call finishes, then emits its non-null body; a non-2xx status or a
 * missing body throws instead, and cancelling the coroutine cancels the call.
 */
package network.retrofit.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<Any?>.awaitAndEmit(call: Call<Any?>) {
  val result = suspendCancellableCoroutine<Any?> { continuation ->
    val callback = ResponseCallbackLambda(continuation, 0)
    call.enqueue(ContinuationCallback(callback, continuation))

    continuation.invokeOnCancellation { try { call.cancel() } catch (_: Exception) { } }
  }
  emit(result)
}
