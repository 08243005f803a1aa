/*
 * Lays out a row of lyrics timing controls: an offset selector, a text showing the position and
 * the shifted position, and a play/pause button. The controls are spread to both ends of the row
 * and centred vertically.
 */
package app.reaction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import app.lyrics.LyricsLine
import app.lyrics.offset.LyricsOffsetOption
import app.lyrics.ui.LyricsOffsetSelector
import app.lyrics.ui.LyricsPositionText
import app.lyrics.ui.PlayPauseButton
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

@Composable
fun ReactionPickerContent(
    modifier: Modifier,
    offsetOption: LyricsOffsetOption,
    lines: ImmutableList<LyricsLine>,
    onOffsetSelected: (LyricsOffsetOption) -> Unit,
    position: Duration,
    player: ExoPlayer,
    isPlaying: MutableState<Boolean>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LyricsOffsetSelector(offsetOption, lines, onOffsetSelected)
        // The second value is the position plus the selected offset. For example, 10s with a 2s
        // offset shows 12s.
        LyricsPositionText(position, position + offsetOption.offset)
        val playing = isPlaying.value
        // The click lambda is kept per player but reads isPlaying when clicked, so it acts on the
        // current state. The separate read of isPlaying just above makes the button recompose
        // whenever that state changes.
        val onClick = remember(player) {
            { if (isPlaying.value) player.pause() else player.play() }
        }
        PlayPauseButton(isPlaying = playing, onClick = onClick)
    }
}
