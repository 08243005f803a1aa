/*
 * Handles a successful HCaptcha verification: detaches both listeners, marks the response used,
 * and resumes the waiting coroutine with the token string, which may be null.
 */
package app.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener

class HCaptchaSuccessListener(
    private val continuation: CancellableContinuation<String?>,
    private val task: HCaptcha,
    private val successListener: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>>,
    private val failureListener: Ref.ObjectRef<OnFailureListener>,
) : OnSuccessListener<HCaptchaTokenResponse> {

    @OptIn(InternalCoroutinesApi::class)
    override fun onSuccess(result: HCaptchaTokenResponse) {
        HCaptchaTokenProvider.removeListeners(task, successListener, failureListener)

        result.markUsed()

        // A non-null token means this call won the resume and completeResume dispatches it; a
        // cancelled or already resumed continuation yields null and the result is ignored.
        val token = continuation.tryResume(result.tokenResult, null)
        if (token != null) {
            continuation.completeResume(token)
        }
    }
}
