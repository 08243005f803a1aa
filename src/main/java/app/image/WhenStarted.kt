/*
 * Suspends the caller until a lifecycle reaches at least STARTED, returning at once if it already
 * has. Otherwise it adds an observer whose ON_START event resumes the coroutine, and removes that
 * observer however the wait ends, including on cancellation.
 */
package app.image

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitStarted(lifecycle: Lifecycle) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val newObserver = LifecycleEventObserver {
                    _: LifecycleOwner,
                    event: Lifecycle.Event,
                ->
                if (event == Lifecycle.Event.ON_START) {
                    continuation.resume(Unit)
                }
            }
            // Stored outside the suspend block so the finally clause can remove it.
            observer = newObserver
            lifecycle.addObserver(newObserver)
        }
    } finally {
        observer?.let(lifecycle::removeObserver)
    }
}
