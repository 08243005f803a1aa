/*
 * Removes the success and failure listeners from the HCaptcha task when invoked, whatever the
 * cause, so a cancelled token request leaves no callbacks attached.
 */
package app.coroutine

import kotlin.jvm.internal.Ref
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener

class CancelListener(
    private val task: HCaptcha,
    private val successListener: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>>,
    private val failureListener: Ref.ObjectRef<OnFailureListener>,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        HCaptchaTokenProvider.removeListeners(task, successListener, failureListener)
    }

}
