package app.playback

import B3.b0_2
import android.support.v4.media.session.n_2

/**
 * Keeps together the listener, watchdog and analytics state that belong to one player.
 */
internal data class RegisteredPlayerState(
	val listener: b0_2,
	val watchdogTimer: n_2,
	val analyticsState: MediaAnalyticsState,
)
