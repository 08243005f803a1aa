@file:OptIn(ExperimentalSharedTransitionApi::class)

package com.calvazo.android.ui.screens.create.audio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import app.resources.label
import app.theme.AppTheme
import app.theme2.SeekInteraction
import coil3.compose.AsyncImage
import coil3.memory.MemoryCache
import com.calvazo.android.R
import com.calvazo.android.common_data.upload.model.UserAudioFile
import com.calvazo.android.common_ui.components.timebox.TimeBoxModifiers
import com.calvazo.android.common_ui.components.timebox.TimeBoxState
import com.calvazo.android.common_ui.components.timebox.rememberTimeBoxState
import kotlinx.coroutines.delay
import model.CreateTaskContent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// The pieces CreateAudioComposables calls that the first commit doesn't carry: the body chosen per
// audio state, the per-state bodies, the player holder, the shared-transition scope provider, the
// shimmer placeholder, the labelled button and the timebox drag for an extend's start time.

/** The shared-transition scope the audio panels animate in, or null when nothing animates. */
val LocalAudioSharedTransitionScope = staticCompositionLocalOf<SharedTransitionScope?> { null }

@Composable
fun ProvideScope(scope: SharedTransitionScope?, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAudioSharedTransitionScope provides scope, content = content)
}

/** Picks the audio part's panel for the state: add button, upload progress, the clip, or a failure. */
@Composable
fun AudioCreateBody(
    state: CreateAudioState,
    onStartButtonClick: () -> Unit,
    onUploadCancelClick: () -> Unit,
    onChangeCreateTypeClick: () -> Unit,
    onAudioRemoveClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    seekInteraction: SeekInteraction,
    onAudioFailureDismissClick: () -> Unit,
    timeBoxState: MutableState<TimeBoxState?>,
) {
    val sharedTransitionScope = LocalAudioSharedTransitionScope.current
    // The cover's memory-cache key survives the switch from uploading to completed, so the
    // completed cover starts from the image the uploading panel already showed.
    val coverKey = remember { mutableStateOf<MemoryCache.Key?>(null) }
    when (state) {
        is CreateAudioState.None -> {
            LaunchedEffect(Unit) { coverKey.value = null }
            ActionButton(onClick = onStartButtonClick, modifier = Modifier.fillMaxWidth())
        }

        is CreateAudioState.Uploading -> UploadingContent(
            state = state,
            onUploadCancelClick = onUploadCancelClick,
            modifier = Modifier.fillMaxWidth(),
            sharedTransitionScope = sharedTransitionScope,
            placeholderKey = coverKey.value,
            onCoverLoaded = { coverKey.value = it },
        )

        is CreateAudioState.Completed -> {
            // The extend start time is dragged on this timebox: one second is 24 dp wide.
            timeBoxState.value = rememberTimeBoxState(24f, Duration.ZERO)
            CompletedAudioContent(
                state = state,
                onChangeCreateTypeClick = onChangeCreateTypeClick,
                onRemoveClick = onAudioRemoveClick,
                onPlayClick = onPlayClick,
                onPauseClick = onPauseClick,
                seekInteraction = seekInteraction,
                modifier = Modifier.fillMaxWidth(),
                sharedTransitionScope = sharedTransitionScope,
                placeholderKey = coverKey.value,
                onCoverLoaded = { coverKey.value = it },
            )
        }

        is CreateAudioState.Failed -> Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            color = AppTheme.colors.backgroundPrimary,
        ) {
            FailedBody(onRemoveClick = onAudioFailureDismissClick, sharedTransitionScope = sharedTransitionScope)
        }
    }
}

/** The chosen clip: play/pause, cover, title, the task switch, remove, then a seek bar. */
@Composable
fun CompletedAudioBody(
    state: CreateAudioState.Completed,
    playerState: AudioPlayerState,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope?,
    placeholderKey: MemoryCache.Key?,
    onCoverLoaded: (MemoryCache.Key?) -> Unit,
    onChangeCreateTypeClick: () -> Unit,
    onRemoveClick: () -> Unit,
    seekInteraction: SeekInteraction,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (playerState.isPlaying) {
                TextButton(onClick = onPauseClick) { Text(stringResource(R.string.create_audio_pause)) }
            } else {
                TextButton(onClick = onPlayClick) { Text(stringResource(R.string.create_audio_play)) }
            }
            Cover(state.clip.imageUrl?.url, placeholderKey, onCoverLoaded)
            Text(
                text = state.clip.title.orEmpty(),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The selected task (cover or extend) is the button's label; a tap offers the others.
            TextButton(onClick = onChangeCreateTypeClick) {
                Text(state.configurations.selectedCreateTask.label())
            }
            IconButton(onClick = onRemoveClick) {
                Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.create_audio_remove))
            }
        }
        SeekBar(playerState, seekInteraction)
        val task = state.taskContent
        if (task is CreateTaskContent.Extend) {
            val extend by task.controller.state.collectAsState()
            Text(
                stringResource(R.string.create_audio_extend_from, extend.startTime.toString()),
                color = AppTheme.colors.textSecondary,
            )
        }
    }
}

/** A file on its way to becoming a clip: its name, the progress, and cancel. */
@Composable
fun UploadingBody(
    state: CreateAudioState.Uploading,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope?,
    placeholderKey: MemoryCache.Key?,
    onCoverLoaded: (MemoryCache.Key?) -> Unit,
    uploadFile: UserAudioFile,
    onCancelClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.create_audio_uploading, uploadFile.name),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(onClick = onCancelClick) {
                Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.create_audio_cancel_upload))
            }
        }
        // Progress is unknown until the worker reports a percentage.
        val progress = state.progress
        if (progress == null) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
    }
}

/** A failed upload: the message and the button that dismisses it. */
@Composable
fun FailedBody(
    onRemoveClick: () -> Unit,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope? = null,
) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.create_audio_upload_failed),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
        )
        IconButton(onClick = onRemoveClick) {
            Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.create_audio_remove))
        }
    }
}

@Composable
private fun Cover(url: String?, placeholderKey: MemoryCache.Key?, onCoverLoaded: (MemoryCache.Key?) -> Unit) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(32.dp).placeholderShimmer(),
        onSuccess = { onCoverLoaded(it.result.memoryCacheKey) },
    )
}

/** Position slider: a drag pauses through [seekInteraction], moves the player, then resumes. */
@Composable
private fun SeekBar(playerState: AudioPlayerState, seekInteraction: SeekInteraction) {
    var seeking by remember { mutableStateOf(false) }
    val duration = playerState.duration
    if (duration <= Duration.ZERO) return
    Slider(
        value = (playerState.position / duration).toFloat().coerceIn(0f, 1f),
        onValueChange = { fraction ->
            if (!seeking) {
                seeking = true
                seekInteraction.onSeekStart()
            }
            seekInteraction.onSeekUpdate(duration * fraction.toDouble())
        },
        onValueChangeFinished = {
            seeking = false
            seekInteraction.onSeekStop()
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/** What the completed panel reads from the clip's player: playing or not, position and length. */
@Stable
class AudioPlayerState(val player: Player) {
    var isPlaying by mutableStateOf(player.isPlaying)
        internal set
    internal var positionMs by mutableLongStateOf(player.currentPosition)
    internal var durationMs by mutableLongStateOf(player.duration)

    val position: Duration get() = positionMs.milliseconds

    /** Zero while the player doesn't know the length yet. */
    val duration: Duration get() = durationMs.takeIf { it > 0 }?.milliseconds ?: Duration.ZERO

    internal fun sync() {
        isPlaying = player.isPlaying
        positionMs = player.currentPosition
        durationMs = player.duration
    }
}

/** Follows [player] while composed: events update it at once, the position is polled while playing. */
@Composable
fun rememberAudioPlayerState(player: Player): AudioPlayerState {
    val state = remember(player) { AudioPlayerState(player) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = state.sync()
        }
        player.addListener(listener)
        state.sync()
        onDispose { player.removeListener(listener) }
    }
    LaunchedEffect(player, state.isPlaying) {
        while (state.isPlaying) {
            state.sync()
            delay(200)
        }
    }
    return state
}

/** A pulsing grey fill shown while an image loads. */
@Composable
fun Modifier.placeholderShimmer(): Modifier {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val alpha by transition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmer alpha",
    )
    return this.background(Color.Gray.copy(alpha = alpha))
}

/** A filled button with an optional leading icon, in the given colours. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = AppTheme.colors.textPrimary,
    containerColor: Color = AppTheme.colors.backgroundSecondary,
    icon: Painter? = null,
) {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        if (icon != null) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text)
    }
}

/** A filled button in the given [colors] (the precondition rows' action). */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors,
) {
    androidx.compose.material3.Button(onClick = onClick, modifier = modifier, colors = colors) {
        Text(text)
    }
}

/**
 * The drag that moves an extend's start time along this timebox: the start stays within the
 * clip ([duration] in ms, unbounded while unknown). Pause/resume run around the drag when given.
 */
@Composable
fun TimeBoxState.timeDraggable(
    startTime: Duration,
    duration: Long,
    onStartTimeChange: (Duration) -> Unit,
    pauseForSeek: (() -> Unit)?,
    resumeAfterSeek: (() -> Unit)?,
): Modifier {
    val max = duration.takeIf { it > 0 }?.milliseconds ?: Duration.INFINITE
    return with(TimeBoxModifiers(this)) {
        Modifier.timeDraggableWithState(startTime, pauseForSeek, resumeAfterSeek) { time ->
            onStartTimeChange(time.coerceIn(Duration.ZERO, max))
        }
    }
}
