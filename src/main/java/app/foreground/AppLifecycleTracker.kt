package app.foreground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Concrete implementation of the AppLifecycleManager interface that dispatches lifecycle
 * events as they occur. It also holds the current state of the app lifecycle.
 */
class AppLifecycleTracker(private val applicationScope: CoroutineScope) : AppLifecycleManager {
    internal val pausedAt: MutableStateFlow<Long?> = MutableStateFlow(null)

    /**
     * With no replay or buffer, emit suspends until collectors receive it and subscribers miss
     * past events.
     */
    override val events = MutableSharedFlow<ForegroundEvent>(0)
    /**
     * Starts as OnAppLaunched and holds the last dispatched event once its emit completes.
     */
    override val state = MutableStateFlow<ForegroundEvent>(OnAppLaunched)

    /**
     * Created with this tracker, so pausedAt must be initialised before this line.
     */
    override val lifecycleObserver: AppLifecycleObserver = AppLifecycleObserver(this)

    /**
     * Each event is emitted in its own coroutine, so order across rapid calls is not guaranteed.
     */
    override fun dispatchEvent(appLifecycleEvent: ForegroundEvent) {
        applicationScope.launch {
            events.emit(appLifecycleEvent)
            state.update { appLifecycleEvent }
        }
    }
}
