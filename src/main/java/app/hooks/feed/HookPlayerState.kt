/*
 * A hook's entry in the feed: its data and index, a player slot that starts empty, its listener,
 * the play-window start and its pause reason.
 */
package app.hooks.feed

import androidx.media3.common.Player
import app.hooks.LocalHookData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration

data class HookPlayerState(
    val hook: LocalHookData,
    val index: Int,
    val player: MutableStateFlow<Player?> = MutableStateFlow(null),
    val listener: Player.Listener? = null,
    val playStartPositionMillis: Duration = Duration.ZERO,
    val pauseReason: PlayReason? = null
)
