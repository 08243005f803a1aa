/*
 * Lays out the clip-trimming timeline inside a constraints box. It derives a time-to-width scale
 * from the available width, then builds the TimeBox state and a pan/tap gesture modifier. Drawing
 * is handed to TimeBoxContent. Drag offsets, drag end and taps go straight back to the caller's
 * callbacks, and a new rangeStartTime from the parent feeds both the state and the gestures on the
 * next recomposition.
 */
package app.reaction.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calvazo.android.common_ui.components.timebox.TimeBox
import com.calvazo.android.common_ui.components.timebox.panOnlyTimeBoxGestures
import com.calvazo.android.common_ui.components.timebox.rememberTimeBoxState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun BoxWithConstraintsScope.ClipTimelineContent(
    rangeStartTime: Duration,
    modifier: Modifier,
    onOffsetChanged: (Duration) -> Unit,
    onDragEnd: () -> Unit,
    onTap: () -> Unit,
    selectedDurationOption: ClipDurationOption,
    isSeeking: Boolean,
    audioDuration: Duration,
    playbackPosition: Duration,
    brushWrapper: BrushWrapper,
    handleState: HandleState,
    waveformData: FloatArray,
) {
    // The option entries are fixed, so this is computed once without keys; its duration sets the
    // scale for a full-width selection.
    val longestOption =
        remember { ClipDurationOption.entries.maxBy { it.duration } }

    // The longest option fills half the width, so a 400.dp box gives a 200.dp maximum selection.
    val maxSelectionWidth = remember(maxWidth) { maxWidth * 0.5f }
    val widthPerSecond = remember(maxWidth, maxSelectionWidth) {
        maxSelectionWidth / longestOption.duration
    }
    val timeBoxState = rememberTimeBoxState(widthPerSecond, rangeStartTime)
    // Gestures use their own fixed scale of 20.dp per second, not widthPerSecond.
    val gestureModifier = modifier
        .height(64.dp)
        .fillMaxSize()
        .panOnlyTimeBoxGestures(
            rangeStartTime,
            20.dp / 1.seconds,
            onOffsetChanged,
            onDragEnd,
            { onTap() },
        )
    TimeBox(timeBoxState, gestureModifier) {
        TimeBoxContent(
            maxSelectionWidth = maxSelectionWidth,
            selectedDurationOption = selectedDurationOption,
            isSeeking = isSeeking,
            audioDuration = audioDuration,
            maxWidth = maxWidth,
            playbackPosition = playbackPosition,
            rangeStartTime = rangeStartTime,
            brushWrapper = brushWrapper,
            handleState = handleState,
            longestDurationOption = longestOption,
            waveform = waveformData,
        )
    }
}
