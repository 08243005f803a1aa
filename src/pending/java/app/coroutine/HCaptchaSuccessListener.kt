package app.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import wa.l_2

/**
 * Bridges a single hCaptcha success callback into the suspended fetchToken call, then detaches
 * itself and its failure partner from the task.
 */
class HCaptchaSuccessListener(
    private val continuation: CancellableContinuation<String?>,
    private val task: wa.b_2,
    private val successListener: Ref.ObjectRef<xa.b_2<l_2>>,
    private val failureListener: Ref.ObjectRef<xa.a_2>,
) : xa.b_2<l_2> {

    @OptIn(InternalCoroutinesApi::class)
    override fun onSuccess(result: l_2) {
        // Detach both listeners first so a later verification on the same task cannot resume this
        // continuation again.
        HCaptchaTokenProvider.removeListeners(task, successListener, failureListener)

        result.b.removeCallbacksAndMessages(null)

        // tryResume returns null when the coroutine was already resumed or cancelled, so
        // completeResume runs only once.
        val token = continuation.tryResume(result.a, null)
        if (token != null) {
            continuation.completeResume(token)
        }
    }
}
