/*
 * Builds the content of a box with constraints that lays an audio clip's waveform on a timeline
 * and overlays crop controls and a playhead. A value read from the scope, divided by the clip's
 * length in seconds, gives pixels per second. That figure drives the timeline state and the
 * conversion from pixel offsets to durations. Crop edits go out through onSelect, and playhead
 * drags and seeks go to the AudioEditCallbacks.
 */
package app.audio.edit

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import audio.AudioClip
import audio.PixelsPerSecond
import com.calvazo.android.common_ui.components.timebox.TimeBoxScope
import cropcontrols.CropControls
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import app.theme.AppTheme
import timebox.TimeBox
import timeline.TimelineState
import timeline.timelineInput
import app.animation.Waveform

/**
 * viewModel is the current crop range in seconds, onSelect receives each new range, and time is
 * the playhead position used for anchoring.
 */
internal fun TimeBoxContent(
    model: AudioClip,
    viewModel: ClosedFloatingPointRange<Float>,
    onSelect: (ClosedFloatingPointRange<Float>) -> Unit,
    onClose: () -> Unit,
    time: Long,
    callbacks: AudioEditCallbacks,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // The available width spread over the clip's length in seconds.
    val width = (this as c_2).d()
    val pixelsPerSecond = remember(width, model.duration) {
        // Recomputed only when the width or the duration changes; for example, 600 px over a 30 s
        // clip gives 20 pixels per second.
        PixelsPerSecond((this as c_2).d() / model.duration.toDouble(DurationUnit.SECONDS).toFloat())
    }.value
    val timelineState = remember(pixelsPerSecond) { TimelineState(pixelsPerSecond, Duration.ZERO) }
    val toDuration = remember(pixelsPerSecond) {
        { offsetPx: Float -> (offsetPx / pixelsPerSecond).toDouble().seconds }
    }
    val clampPosition = remember(model) {
        { position: Duration -> position.coerceIn(Duration.ZERO, model.duration) }
    }
    TimeBox(timelineState, Modifier.timelineInput(timelineState, clampPosition, toDuration)) {
        Waveform(
            model,
            Modifier.c(1.0f)
                .border(1.dp, AppTheme.colors.accent.copy(alpha = 0.1f), MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium),
        )
        // Dragging the start keeps the current end, and the new start is passed on without a cap.
        val onStartChange = remember(viewModel, this, onSelect) {
            { start: Float -> onSelect(start..viewModel.endInclusive) }
        }
        // The new end is capped at the clip's length, so a drag to 34 on a 30 s clip with start 5
        // selects 5..30.
        val onEndChange = remember(viewModel, this, model, onSelect) {
            { end: Float ->
                onSelect(viewModel.start..minOf(end, model.duration.toDouble(DurationUnit.SECONDS).toFloat()))
            }
        }
        // A shift moves both ends by the same amount, limited so the range stays within the
        // edges of the clip.
        val onShift = remember(viewModel, model, onSelect) {
            { shift: Float ->
                val clipEnd = model.duration.toDouble(DurationUnit.SECONDS).toFloat()
                // For a range of 5..25 on a 30 s clip, a shift of +8 is limited to +5 and gives
                // 10..30, while a shift of -8 is limited to -5 and gives 0..20.
                val limited = maxOf(-viewModel.start, minOf(shift, clipEnd - viewModel.endInclusive))
                onSelect((viewModel.start + limited)..(viewModel.endInclusive + limited))
            }
        }
        CropControls(viewModel, onStartChange, onEndChange, onShift, null, onClose)
        val anchored = TimeBoxScope.anchorAt(time, Modifier)
        // Remembered per callbacks instance, so the playhead keeps the same lambdas across
        // recompositions until callbacks changes.
        val onDragStart = remember(callbacks) { { callbacks.onDragStarted() } }
        val onDragEnd = remember(callbacks) { { callbacks.onDragStopped() } }
        val onSeek = remember(callbacks) { { position: Long -> callbacks.onSeek(position) } }
        PlayheadMarker(playhead(anchored, time, onDragStart, onDragEnd, onSeek))
    }
}
