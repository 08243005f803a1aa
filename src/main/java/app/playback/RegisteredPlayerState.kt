/*
 * Keeps a player listener together with its watchdog job and analytics state.
 */
package app.playback

import androidx.media3.common.Player
import kotlinx.coroutines.Job

data class RegisteredPlayerState(
	val listener: Player.Listener,
	val watchdogTimer: Job,
	val analyticsState: MediaAnalyticsState,
)
