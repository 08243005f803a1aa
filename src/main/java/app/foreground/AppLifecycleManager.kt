package app.foreground

import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The app's process lifecycle as events; [AppLifecycleTracker] is the implementation.
 */
interface AppLifecycleManager {
    /** Registered on the process lifecycle by the Application. */
    val lifecycleObserver: DefaultLifecycleObserver

    val events: SharedFlow<ForegroundEvent>

    val state: StateFlow<ForegroundEvent>

    /** True while the last event was a return to the foreground. */
    val isInForeground: Flow<Boolean>
        get() = state.map { it is OnAppForegrounded }

    fun dispatchEvent(appLifecycleEvent: ForegroundEvent)
}
