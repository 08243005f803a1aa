/*
 * A draw callback that paints the played portion of the selection window over the waveform. It is
 * passed to drawWithContent as a plain function.
 */
package app.reaction.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import kotlin.time.Duration

class WaveformDrawer(
    private val playbackPosition: Duration,
    private val rangeStartTime: Duration,
    private val durationOption: ClipDurationOption,
    private val rangeState: BrushWrapper,
    private val handleState: HandleState,
    private val handleSize: Dp,
    private val alpha: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        drawWithContent.drawContent()
        // Played share of the clip: a position of 20 s with a start of 15 s and a 10 s option
        // gives 0.5.
        val fraction = (playbackPosition - rangeStartTime) / durationOption.duration
        rangeState.updateSize(handleState.width.value, handleState.height.value)
        // Full height, with the width scaled by the fraction: a 50.dp window at 0.5 tints 25.dp.
        val playedSize = drawWithContent.size.copy(
            width = drawWithContent.run { handleSize.toPx() } * fraction.toFloat(),
        )
        // The left edge of the centred window, matching the equal padding around the waveform.
        val offsetX = (drawWithContent.size.width - drawWithContent.run {
            handleSize.toPx()
        }) / 2
        // SrcAtop only colours pixels the waveform has already drawn.
        drawWithContent.drawRect(
            brush = rangeState.brush,
            topLeft = Offset(offsetX, 0f),
            size = playedSize,
            alpha = alpha.value,
            blendMode = BlendMode.SrcAtop,
        )
    }
}
