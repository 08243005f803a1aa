/*
 * Handles a failed HCaptcha verification by detaching both listeners from the task and resuming
 * the waiting coroutine with the exception, so the suspended token request throws it.
 */
package app.coroutine

import com.hcaptcha.sdk.HCaptchaException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener

class HCaptchaFailureListener(
    private val continuation: CancellableContinuation<String?>,
    private val task: HCaptcha,
    private val successListener: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>>,
    private val failureListener: Ref.ObjectRef<OnFailureListener>,
) : OnFailureListener {

    @OptIn(InternalCoroutinesApi::class)
    override fun onFailure(e: HCaptchaException) {
        HCaptchaTokenProvider.removeListeners(task, successListener, failureListener)

        // tryResumeWithException returns a token only while the continuation is still active;
        // after cancellation or an earlier resume it returns null and the failure is dropped.
        val token = continuation.tryResumeWithException(e)
        if (token != null) {
            continuation.completeResume(token)
        }
    }
}
