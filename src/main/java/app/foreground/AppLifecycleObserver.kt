package app.foreground

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.update
import java.time.Instant

/**
 * Observer for the app's lifecycle.
 * On pause, records the time and dispatches a backgrounded event.
 * On resume, dispatches a foregrounded event with the time elapsed since the last pause.
 */
class AppLifecycleObserver(private val tracker: AppLifecycleTracker) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        tracker.dispatchEvent(OnAppLaunched)
        super.onCreate(owner)
    }

    /**
     * onDestroy does not call super, unlike onCreate and onResume.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        tracker.dispatchEvent(OnAppTerminated)
    }

    override fun onPause(owner: LifecycleOwner) {
        // The time is stored before dispatching so the next resume always sees it.
        tracker.pausedAt.update { Instant.now().toEpochMilli() }
        tracker.dispatchEvent(OnAppBackgrounded)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Without a recorded pause the elapsed time is measured from now.
        val pausedAt = tracker.pausedAt.value ?: Instant.now().toEpochMilli()
        // pausedAt is never reset, so each resume measures from the most recent pause.
        val elapsed = Instant.now().toEpochMilli() - pausedAt
        tracker.dispatchEvent(OnAppForegrounded(elapsed))
        super.onResume(owner)
    }
}
