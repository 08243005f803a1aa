package app.coroutine

import com.hcaptcha.sdk.HCaptchaException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import wa.l_2

/**
 * Bridges a single hCaptcha failure callback into the suspended fetchToken call as an exception.
 */
class HCaptchaFailureListener(
    private val continuation: CancellableContinuation<String?>,
    private val task: wa.b_2,
    private val successListener: Ref.ObjectRef<xa.b_2<l_2>>,
    private val failureListener: Ref.ObjectRef<xa.a_2>,
) : xa.a_2 {

    @OptIn(InternalCoroutinesApi::class)
    override fun b(e: HCaptchaException) {
        HCaptchaTokenProvider.removeListeners(task, successListener, failureListener)

        // Null means the continuation already finished or was cancelled, so the error is dropped.
        val token = continuation.tryResumeWithException(e)
        if (token != null) {
            continuation.completeResume(token)
        }
    }
}
