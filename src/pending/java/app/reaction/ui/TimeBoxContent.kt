/*
 * Draws the waveform with a centred selection window sized to the chosen clip length, tints the
 * played part of that window and overlays the fill bar. Sizes come from the caller's
 * maxSelectionWidth. WaveformDrawer paints on top of WaveformBars through drawWithContent.
 */
package app.reaction.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calvazo.android.common_ui.components.timebox.TimeBoxScope
import kotlin.time.Duration

@Composable
fun TimeBoxScope.TimeBoxContent(
    maxSelectionWidth: Dp,
    selectedDurationOption: ClipDurationOption,
    isSeeking: Boolean,
    audioDuration: Duration,
    maxWidth: Dp,
    playbackPosition: Duration,
    rangeStartTime: Duration,
    brushWrapper: BrushWrapper,
    handleState: HandleState,
    longestDurationOption: ClipDurationOption,
    waveform: FloatArray,
) {
    val selectionWidth = remember(maxSelectionWidth, selectedDurationOption) {
        // Scales by the option's share of the longest one: a 15 s option against 60 s, with 200.dp
        // available, gives 50.dp.
        maxSelectionWidth * (selectedDurationOption.duration / longestDurationOption.duration).toFloat()
    }
    // Fades the played tint out while seeking; the drawer reads this State at draw time, not at
    // construction.
    val alpha = animateFloatAsState(if (isSeeking) 0f else 1f)
    // Waveform is rebuilt when audioDuration or the waveform array changes.
    val waveformData = remember(audioDuration, waveform) {
        Waveform(audioDuration, waveform)
    }
    // Equal side padding centres the window: (400.dp - 50.dp) / 2 gives 175.dp on each side.
    val contentPadding = PaddingValues(horizontal = (maxWidth - selectionWidth) / 2)
    // Offscreen compositing keeps the drawer's SrcAtop blend confined to the waveform pixels drawn
    // in this layer.
    val waveformModifier = Modifier
        .fillMaxHeight()
        .padding(4.dp)
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    // Because playbackPosition is a key, a new drawer is built on every position update.
    val drawer = remember(
        playbackPosition,
        rangeStartTime,
        selectedDurationOption,
        brushWrapper,
        handleState,
        selectionWidth,
        alpha,
    ) {
        WaveformDrawer(
            playbackPosition,
            rangeStartTime,
            selectedDurationOption,
            brushWrapper,
            handleState,
            selectionWidth,
            alpha,
        )
    }
    WaveformBars(
        waveformData,
        waveformModifier.drawWithContent(drawer),
        contentPadding = contentPadding,
    )
    FillBar(selectionWidth, Modifier.pinned(), handleState, brushWrapper)
}
