/*
 * Builds the audio trim editor from the screen's ready state. AudioTrimEditor polls the player
 * position into a state and maps the editor callbacks to TrimEditorEvents. It passes everything
 * through WaveformTimeline, which measures its constraints for ClipTimelineContent. FillBar
 * overlays the selection window and animates its width when the clip length changes.
 */
package app.reaction.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import kotlin.time.Duration
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState

@Composable
fun FillBar(
    width: Dp,
    modifier: Modifier,
    handleState: HandleState,
    brushWrapper: BrushWrapper,
) {
    // The width is animated separately so the background cutout follows width changes smoothly.
    val animatedWidth = animateDpAsState(width)
    Box(modifier = modifier) {
        // Dims the full area at 60% background opacity, using a cutout shape at the animated
        // width.
        Box(
            modifier = Modifier.fillMaxSize().background(
                AppTheme.colors.background.copy(alpha = 0.6f),
                CutoutShape(animatedWidth.value),
            ),
        )
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .drawWithContent {
                    drawContent()
                    // The brush is resized from the handle's current size before each rect is
                    // drawn; reading these states in the draw phase ties redraws to them.
                    brushWrapper.updateSize(handleState.width.value, handleState.height.value)
                    drawRect(brush = brushWrapper.brush)
                }
                .animateContentSize()
                .width(width),
        )
    }
}

@Composable
fun AudioTrimEditor(
    viewState: ElviRixEditorScreenState.Ready,
    audioDuration: Duration,
    onEvent: (TrimEditorEvents) -> Unit,
    modifier: Modifier = Modifier,
    brushWrapper: BrushWrapper,
    handleState: HandleState,
) {

    val audioPlayer = viewState.audioPlayer
    val playbackPosition = remember { mutableStateOf(Duration.ZERO) }
    // Keyed on the player, so a new player restarts polling and cancels the old loop along with
    // the effect.
    LaunchedEffect(audioPlayer) {
        updatePlaybackPosition(audioPlayer, playbackPosition)
    }

    val waveform = viewState.waveform
    // This start time drives both the timeline's position and the drawer's played fraction.
    val songStartTime = viewState.rangeStartTime
    val selectedRangeDuration = viewState.selectedRangeDuration
    val isSeeking = viewState.isSeeking
    // Reading the state here recomposes this editor on every polled frame.
    val currentTime = playbackPosition.value

    // Drag offsets become UpdateTrimStartTime events; drag end and taps map to their own events.
    val onClipStartTimeChanged: (Duration) -> Unit = {
        onEvent.invoke(TrimEditorEvents.UpdateTrimStartTime(it))
    }
    val onDragEnd: () -> Unit = {
        onEvent.invoke(TrimEditorEvents.TrimDragEnded)
    }
    val onTap: () -> Unit = {
        onEvent.invoke(TrimEditorEvents.TimelineTapped)
    }

    // audioDuration comes from the caller, not from the view state.
    WaveformTimeline(
        waveform = waveform,
        rangeStartTime = songStartTime,
        onClipStartTimeChanged = onClipStartTimeChanged,
        selectedDurationOption = selectedRangeDuration,
        playbackPosition = currentTime,
        audioDuration = audioDuration,
        isSeeking = isSeeking,
        modifier = modifier,
        onDragEnd = onDragEnd,
        onTap = onTap,
        brushWrapper = brushWrapper,
        handleState = handleState,
    )
}

@Composable
fun WaveformTimeline(
    waveform: FloatArray,
    rangeStartTime: Duration,
    onClipStartTimeChanged: (Duration) -> Unit,
    selectedDurationOption: ClipDurationOption,
    playbackPosition: Duration,
    audioDuration: Duration,
    isSeeking: Boolean,
    modifier: Modifier,
    onDragEnd: () -> Unit,
    onTap: () -> Unit,
    brushWrapper: BrushWrapper,
    handleState: HandleState,
) {
    // Supplies the maxWidth that ClipTimelineContent uses to scale the timeline.
    BoxWithConstraints {
        ClipTimelineContent(
            rangeStartTime = rangeStartTime,
            modifier = modifier,
            onOffsetChanged = onClipStartTimeChanged,
            onDragEnd = onDragEnd,
            onTap = onTap,
            selectedDurationOption = selectedDurationOption,
            isSeeking = isSeeking,
            audioDuration = audioDuration,
            playbackPosition = playbackPosition,
            brushWrapper = brushWrapper,
            handleState = handleState,
            waveformData = waveform,
        )
    }
}
