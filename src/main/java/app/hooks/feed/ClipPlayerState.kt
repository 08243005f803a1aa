/*
 * Holds one clip's player, listener and timing; ClipPlayerListener replaces it by copy inside the
 * session's atomic reference.
 */
package app.hooks.feed

import app.player.ReleaseAwarePlayer
import app.songlist.Clip
import kotlin.time.Duration

data class ClipPlayerState(
    val player: ReleaseAwarePlayer,
    val listener: ClipPlayerListener,
    val clip: Clip,
    val initialPlayStartPositionMillis: Duration,
    val accumulatedPlaybackMillis: Duration,
    val lastPlayPositionMillis: Duration
)
