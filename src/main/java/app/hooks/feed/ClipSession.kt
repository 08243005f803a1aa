package app.hooks.feed

import analytics.hooks.ClipAnalyticsTracker as EventMarker
import analytics.hooks.HookAnalyticsTracker as HookAnalyticsManager
import app.player.PlayerHolder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ClipSession(
    val sharedPlayer: PlayerHolder,
    val hookClipAnalyticsManager: EventMarker,
    val hookAnalyticsManager: HookAnalyticsManager
) {
    /**
     * Null until a clip is loaded; listeners skip updates while it is null.
     */
    val currentClipState = AtomicReference<ClipPlayerState?>(null)
    /**
     * Flips to true once, on first play, so the clip session is opened only once.
     */
    val hasStarted = AtomicBoolean(false)
}
