package app.coroutine

import kotlin.jvm.internal.Ref
import wa.l_2

/**
 * Runs on cancellation so the task keeps no listeners pointing at a dead continuation.
 */
class CancelListener(
    private val task: wa.b_2,
    private val successListener: Ref.ObjectRef<xa.b_2<l_2>>,
    private val failureListener: Ref.ObjectRef<xa.a_2>,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        HCaptchaTokenProvider.removeListeners(task, successListener, failureListener)
    }

}
