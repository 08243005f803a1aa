/*
 * Builds the recording screen as one column: elapsed time text, a scrolling waveform, the record
 * button and, when the state allows it, a banner about longer uploads. Data comes in from
 * AudioRecordScreenState, RecordingData and a stream of effects. User actions go out through
 * onEvent, including the RECORD_AUDIO permission result. The button's look comes from a transition
 * on isRecording plus two Animatables that are stepped each time the elapsed value changes.
 */
package app.audio.edit

import android.Manifest
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import audio.recording.RecordingData
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenState
import pf.ActionFlow
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun AudioRecordScreen(
    state: AudioRecordScreenState,
    onEvent: (CreateAudioRecorderEvent) -> Unit,
    effects: ActionFlow<AudioRecorderEffect>,
    recordingData: RecordingData,
    modifier: Modifier
) {
    // -1 until the effects report a value
    val timer = remember { mutableLongStateOf(-1L) }
    // Keyed on the effects flow, so collection restarts only when a different flow is passed in;
    // CollectFunction is given the timer state to write into.
    LaunchedEffect(key1 = effects) {
        effects.collect(CollectFunction(timer))
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ElapsedTimeText(recordingData.elapsedMillis)
        Spacer(modifier = Modifier.height(130.dp))
        RecordingTimer(
            recordingData = recordingData,
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(130.dp))
        // The permission result is not acted on here but forwarded as an OnPermissionResult event,
        // so the caller handles both grant and denial.
        val permissionRequester = rememberPermissionRequester(
            Manifest.permission.RECORD_AUDIO
        ) { isGranted ->
            onEvent(CreateAudioRecorderEvent.OnPermissionResult(isGranted))
        }
        val isRecording = state.isRecording
        val elapsedTime = timer.longValue
        // Remembered against onEvent and the requester, so the button keeps one click handler
        // across recompositions and gets a new one only when either input changes.
        val onRecordingClick = remember(onEvent, permissionRequester) {
            RecordButtonClickHandler(
                permissionRequester = permissionRequester,
                onEvent = onEvent
            )
        }
        // elapsedMillis comes from the effect-driven timer, not from recordingData, so it stays -1
        // until the first effect writes it.
        RecordButton(
            isRecording = isRecording,
            elapsedMillis = elapsedTime,
            onClick = onRecordingClick
        )
        Box(
            modifier = Modifier.height(60.dp),
            contentAlignment = Alignment.Center
        ) {
            // The fixed 60dp box keeps the column the same height whether or not the banner is
            // shown.
            if (state.isLongerUploadAvailable) {
                val currentTimeLimit = state.timeLimits.value
                val displayTime = 480.seconds
                // An empty lambda held by remember, so tapping the banner does nothing and the
                // banner gets the same onClick on every recomposition.
                val onClick = remember { {} }
                UploadLimitBanner(
                    maxDuration = currentTimeLimit,
                    defaultDuration = displayTime,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
fun UploadLimitBanner(
    maxDuration: Duration,
    defaultDuration: Duration,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SunoSpanButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            contentColor = AppTheme.shapeProvider.current.textPrimary
        )
    ) {
        val context = LocalContext.current
        // Each text is remembered against its own duration, so it is formatted again only when
        // that duration changes. The context is read outside remember because a composition local
        // can only be read during composition.
        val maxDurationText = remember(maxDuration) {
            maxDuration.formatRemainDuration(context)
        }
        val defaultDurationText = remember(defaultDuration) {
            defaultDuration.formatRemainDuration(context)
        }
        val text = UploadLimitBannerText
        // The two formatted durations are passed to ComposeHelpers.withStyle along with the
        // SpanStyle built by the trailing lambda, which sets a gray background and red text.
        ComposeHelpers.withStyle(
            full = text,
            styles = listOf(
                maxDurationText,
                defaultDurationText
            )
        ) {
            SpanStyle(
                background = GrayLight1,
                color = InDarknessRed
            )
        }
    }
}

@Composable
fun RecordButton(
    isRecording: Boolean,
    elapsedMillis: Long,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val recordingTransition = updateTransition(
        targetState = isRecording,
        label = "recording button transition"
    )
    // Padding and corner radius animate together on one transition. On the 100dp button the idle
    // inner shape is 80dp wide, and 50dp corners round it into a circle. While recording, the
    // inner shape is 36dp wide with 8dp corners.
    val padding by recordingTransition.animateDp { recording ->
        if (recording) 32.dp else 10.dp
    }
    val cornerRadius by recordingTransition.animateDp { recording ->
        if (recording) 8.dp else 50.dp
    }
    val offsetProgress = remember { Animatable(0f) }
    val colorProgress = remember { Animatable(0f) }
    val density = LocalDensity.current
    val maxOffsetPx = remember(density) { with(density) { 500.dp.toPx() } }
    // Restarts on every elapsedMillis change, which cancels any animation still running from the
    // previous value.
    LaunchedEffect(elapsedMillis) {
        animateRecordingProgress(elapsedMillis, offsetProgress, maxOffsetPx, colorProgress)
    }
    // Modifier order matters here. The offset moves the whole button, and the click area covers
    // the full 100dp circle before padding shrinks the inner shape. The two lerps run in opposite
    // directions: at colorProgress 0 the ring is pink with a surface-coloured centre, and at 1 the
    // colours swap.
    Box(
        modifier = modifier
            .offset { IntOffset(offsetProgress.value.roundToInt(), 0) }
            .applyProgress(offsetProgress.value)
            .size(100.dp)
            .clip(CircleShape)
            .background(
                lerp(sunoColors().sunoPink, sunoColors().surface, colorProgress.value),
                RectangleShape
            )
            .clickable { onClick(isRecording) }
            .padding(padding)
    ) {
        // Inner shape morphs between a circle and a rounded square
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(cornerRadius))
                .background(
                    lerp(sunoColors().surface, sunoColors().sunoPink, colorProgress.value),
                    RectangleShape
                )
        )
    }
}

@Composable
fun RecordingTimer(
    recordingData: RecordingData,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints {
        // The caller's modifier ends up on the waveform, not on the BoxWithConstraints. The scope
        // is passed on so the content can read maxWidth.
        RecordingContentLambda(recordingData, modifier).BoxWithConstraintsContent(this)
    }
}

@Composable
fun ElapsedTimeText(
    elapsedMillis: Duration,
    modifier: Modifier = Modifier
) {
    val format = remember {
        // The GMT zone makes the millisecond count format as a plain duration, with no local
        // offset. Only the minute and second fields are shown, so 75,000 ms reads as 1 minute 15
        // seconds, and 3,660,000 ms drops the hour and shows 1 minute 0 seconds.
        DateFormat.getInstanceForSkeleton("ms").apply { timeZone = TimeZone.GMT_ZONE }
    }

    // Reformat only when the whole-second value changes
    val text = remember(elapsedMillis.inWholeSeconds) {
        format.format(elapsedMillis.inWholeMilliseconds)
    }

    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.shapeProvider.current.textSecondary,
        fontSize = 16.sp,
        style = AppTheme.contentColorProvider.current.body,
    )
}
