package app.coroutine

import app.core2.EnvironmentHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import wa.l_2

/**
 * Serves hCaptcha tokens from the task held in taskState, one request at a time.
 */
class HCaptchaTokenProvider(
    private val environmentConstantsProvider: EnvironmentHolder,
) : HCaptchaClient {
    private val taskState: MutableStateFlow<wa.b_2?> = MutableStateFlow(null)
    private val mutex: Mutex = Mutex()

    override suspend fun fetchToken(): String {
        // The mutex keeps concurrent callers from registering overlapping listener pairs on the
        // same task.
        mutex.withLock {
            // Fails fast when no task has been stored yet.
            val task = taskState.value ?: throw IllegalStateException("HCaptcha not initialized")
            return suspendCancellableCoroutine<String?> { continuation ->
                val successListener = Ref.ObjectRef<xa.b_2<l_2>>()
                val failureListener = Ref.ObjectRef<xa.a_2>()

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

                // Both listeners must be registered before task.c() starts verification, or an
                // early result could be missed.
                task.c.add(successListener.element!!)
                task.b()

                task.d.add(failureListener.element!!)
                task.b()

                task.c()

                // Registered last; cancellation before this point leaves listeners attached until
                // a callback fires.
                continuation.invokeOnCancellation(CancelListener(task, successListener, failureListener))
            } ?: throw IllegalStateException("HCaptcha not initialized")
        }
    }

    companion object {
        @JvmStatic
        fun removeListeners(
            task: wa.b_2,
            successListener: Ref.ObjectRef<xa.b_2<l_2>>,
            failureListener: Ref.ObjectRef<xa.a_2>
        ) {
            // Relies on both Ref elements being set, which fetchToken does before any callback can
            // run.
            task.c.remove(successListener.element!!)
            task.d.remove(failureListener.element!!)
        }
    }
}
