/*
 * Draws a slider track from four TickState fractions as up to five SliderStyle.drawRangeTrack
 * spans, alternating brush and stroke. Brush spans are pulled back by a gap fraction wherever they
 * meet a state value, and each span is drawn only when its condition holds.
 */
package app.ui.widgets

import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.Brush
import graphics.Stroke
import progress.TickState

class SliderTickDrawer(
    val segmentCount: Int,
    val gapSize: Float,
    val startState: TickState,
    val brush: Brush,
    val midState: TickState,
    val stroke: Stroke,
    val endState: TickState,
    val tailState: TickState,
) : (DrawScope) -> Unit {
    override fun invoke(e: DrawScope) {
        val heightPx = e.size.height
        val widthPx = e.size.width
        val thumbSize = gapSize
        // The gap grows by the track height when segmentCount is nonzero and the track is no
        // taller than it is wide; width 200, height 10, gapSize 10 and segmentCount 3 give 20 px,
        // so thumbWidthFraction is 0.1.
        val thumbWidth = if (segmentCount != 0 && !(heightPx > widthPx)) thumbSize + heightPx else thumbSize
        val thumbWidthFraction = thumbWidth / widthPx
        // Brush span from one gap past startState to 1, skipped when startState is within a gap of
        // 1; with a fraction of 0.1 and startState 0.4 it starts at 0.5, while startState 0 starts
        // at 0 with no gap.
        if (startState.state.value < 1.0f - thumbWidthFraction) {
            SliderStyle.drawRangeTrack(
                scope = e,
                from = if (startState.state.value > 0.0f) startState.state.value + thumbWidthFraction else 0.0f,
                width = 1.0f,
                widthPx = heightPx,
                brush = brush,
                thumbSize = segmentCount,
            )
        }
        // Stroke span between startState and midState, drawn only while startState is the larger.
        if (startState.state.value - midState.state.value > 0) {
            SliderStyle.drawRangeTrack(
                scope = e,
                from = startState.state.value,
                width = midState.state.value,
                widthPx = heightPx,
                brush = stroke,
                thumbSize = segmentCount,
            )
        }
        // Brush span from one gap past endState to one gap before midState, using 1 as the end
        // once midState reaches 1.
        if (midState.state.value > thumbWidthFraction) {
            SliderStyle.drawRangeTrack(
                scope = e,
                from = if (endState.state.value > 0.0f) endState.state.value + thumbWidthFraction else 0.0f,
                width = if (midState.state.value < 1.0f) midState.state.value - thumbWidthFraction else 1.0f,
                widthPx = heightPx,
                brush = brush,
                thumbSize = segmentCount,
            )
        }
        // Stroke span between endState and tailState, drawn only while endState is the larger.
        if (endState.state.value - tailState.state.value > 0) {
            SliderStyle.drawRangeTrack(
                scope = e,
                from = endState.state.value,
                width = tailState.state.value,
                widthPx = heightPx,
                brush = stroke,
                thumbSize = segmentCount,
            )
        }
        // Brush span from 0 to one gap before tailState, skipped when tailState is within a gap of
        // 0.
        if (tailState.state.value > thumbWidthFraction) {
            SliderStyle.drawRangeTrack(
                scope = e,
                from = 0.0f,
                width = if (tailState.state.value < 1.0f) tailState.state.value - thumbWidthFraction else 1.0f,
                widthPx = heightPx,
                brush = brush,
                thumbSize = segmentCount,
            )
        }
    }
}
