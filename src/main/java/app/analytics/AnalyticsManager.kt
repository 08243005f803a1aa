package app.analytics

import app.foreground.AppLifecycleManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide analytics: MVI events and effects, screen visits and playback events, sent by
 * [AnalyticsTracker].
 */
interface AnalyticsManager {
    val playbackState: MutableStateFlow<PlaybackAnalyticsState>

    /**
     * Starts reporting the app's lifecycle events (launch, background, foreground, close).
     */
    fun onApplicationStart(appLifecycleManager: AppLifecycleManager)

    fun trackEvent(
        name: String,
        screen: String,
        method: String? = null,
        elementType: String? = null,
        elementId: String? = null,
        metadata: String? = null,
    )

    fun trackEffect(
        name: String,
        screen: String,
        elementType: String? = null,
        elementId: String? = null,
        metadata: String? = null,
    )

    fun trackScreenVisit(screenName: String?)

    fun trackGenerationFailure(error: String)

    /**
     * A sign-in created a new account (the session flow reports it once per sign-up).
     */
    fun trackSignUp() = trackEvent(name = "sign_up", screen = "login")
}
