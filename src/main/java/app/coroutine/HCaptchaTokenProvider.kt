/*
 * Turns the callback-based HCaptcha verification into a suspending call that returns the token
 * string. setUpHCaptcha must run first to store a configured client in taskState; fetchToken then
 * registers a success and a failure listener, starts verification and suspends until one listener
 * resumes the continuation. Each listener and the cancellation handler remove both listeners
 * through removeListeners, and cleanUp resets the client and clears it so later fetchToken calls
 * fail.
 */
package app.coroutine

import androidx.activity.ComponentActivity
import app.core2.EnvironmentHolder
import com.hcaptcha.sdk.HCaptchaConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener

class HCaptchaTokenProvider(
    private val environmentConstantsProvider: EnvironmentHolder,
) : HCaptchaClient {
    /**
     * Holds the client from setUpHCaptcha; null before setup and after cleanUp.
     */
    private val taskState: MutableStateFlow<HCaptcha?> = MutableStateFlow(null)
    private val mutex: Mutex = Mutex()

    override suspend fun fetchToken(): String {
        // The lock lets only one verification run at a time, since all calls share one task and
        // attach listeners to it.
        mutex.withLock {
            val task = taskState.value ?: throw IllegalStateException("HCaptcha not initialized")
            return suspendCancellableCoroutine<String?> { continuation ->
                val successListener = Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>>()
                val failureListener = Ref.ObjectRef<OnFailureListener>()

                successListener.element = HCaptchaSuccessListener(
                    continuation,
                    task,
                    successListener,
                    failureListener,
                )

                failureListener.element = HCaptchaFailureListener(
                    continuation,
                    task,
                    successListener,
                    failureListener
                )

                // Both listeners must be registered before verifyWithHCaptcha() starts verification, or an
                // early result could be missed.
                task.addOnSuccessListener(successListener.element!!)

                task.addOnFailureListener(failureListener.element!!)

                task.verifyWithHCaptcha()

                // Cancelling the waiting coroutine detaches both listeners.
                continuation.invokeOnCancellation(CancelListener(task, successListener, failureListener))
            } ?: throw IllegalStateException("HCaptcha not initialized")
        }
    }

    /** Sets up the invisible challenge for [activity]; fetchToken verifies with it. */
    override fun setUpHCaptcha(activity: ComponentActivity) {
        val config = HCaptchaConfig.builder().siteKey("YOUR_HCAPTCHA_SITE_KEY").hideDialog(true).build()
        taskState.value = HCaptcha.getClient(activity).setup(config)
    }

    override fun cleanUp() {
        taskState.value?.reset()
        taskState.value = null
    }

    companion object {
        @JvmStatic
        fun removeListeners(
            task: HCaptcha,
            successListener: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>>,
            failureListener: Ref.ObjectRef<OnFailureListener>
        ) {
            task.removeOnSuccessListener(successListener.element!!)
            task.removeOnFailureListener(failureListener.element!!)
        }
    }
}
