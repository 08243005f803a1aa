package app.playback

import androidx.media3.common.Player
import kotlinx.coroutines.Job as n_2

/**
 * Keeps together the listener, watchdog and analytics state that belong to one player.
 */
data class RegisteredPlayerState(
	val listener: Player.Listener,
	val watchdogTimer: n_2,
	val analyticsState: MediaAnalyticsState,
)
