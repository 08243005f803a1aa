/*
 * Builds the Compose UI for the audio-creation screen. AudioCreateScreen waits until
 * configurations arrive, connects the effects flow to the system file picker, and passes state and
 * callbacks down to AudioCreateBody. The completed, failed and uploading cards each wrap their
 * body in the same large-shaped Surface and forward optional shared-transition scopes.
 * CoverArtImage loads cover art through Coil and shows a shimmer and a fading spinner until its
 * listener reports success or error. ExtendTaskTimebox links an Extend task's controller state to
 * a draggable time box.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package com.calvazo.android.ui.screens.create.audio

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.R
import app.theme2.SeekInteraction
import coil3.compose.AsyncImage
import coil3.memory.MemoryCache
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import com.calvazo.android.common_ui.components.timebox.TimeBoxState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.time.Duration
import model.CreateTaskContent
import ui.model2.Url

@Composable
fun CompletedAudioContent(
    state: CreateAudioState.Completed,
    onChangeCreateTypeClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    seekInteraction: SeekInteraction,
    modifier: Modifier = Modifier,
    sharedTransitionScope: SharedTransitionScope? = null,
    animatedVisibilityScope: AnimatedVisibilityScope? = null,
    placeholderKey: MemoryCache.Key? = null,
    onCoverLoaded: (MemoryCache.Key?) -> Unit = {},
) {
    // The player state is built from state.player here and handed to the body alongside the raw
    // state.
    val playerState = rememberAudioPlayerState(state.player)
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = AppTheme.colors.backgroundPrimary,
    ) {
        CompletedAudioBody(
            state = state,
            playerState = playerState,
            onPlayClick = onPlayClick,
            onPauseClick = onPauseClick,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            placeholderKey = placeholderKey,
            onCoverLoaded = onCoverLoaded,
            onChangeCreateTypeClick = onChangeCreateTypeClick,
            onRemoveClick = onRemoveClick,
            seekInteraction = seekInteraction,
        )
    }
}

/**
 * Uses the same Surface shape and colour as the completed and uploading cards.
 */
@Composable
private fun FailedAudioContent(
    state: CreateAudioState.Failed,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
    sharedTransitionScope: SharedTransitionScope? = null,
    animatedVisibilityScope: AnimatedVisibilityScope? = null,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = AppTheme.colors.backgroundPrimary,
    ) {
        FailedBody(
            onRemoveClick = onRemoveClick,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
        )
    }
}

@Composable
private fun ExtendTaskTimebox(timeBoxState: TimeBoxState, taskHolder: CreateTaskContent) {
    // A None task draws nothing, so no time box dragging is set up.
    when (taskHolder) {
        CreateTaskContent.None -> Unit
        is CreateTaskContent.Extend -> {
            // Collecting as state recomposes this branch on every controller emission, so
            // startTime and duration stay current.
            val taskState = taskHolder.controller.state.collectAsState()
            // Wrapping the player in rememberUpdatedState makes audioInfo.value always read the
            // player from the latest collected state.
            val audioInfo = rememberUpdatedState(taskState.value.player)
            // Keyed on taskHolder and the State object rather than its value, this keeps one
            // callback instance across recompositions. It reads taskState.value only when called,
            // so the controller receives the state current at drag time, not at creation.
            val onStartTimeChange = remember(taskHolder, taskState) {
                { startTime: Duration -> taskHolder.controller.onStartTimeChange(taskState.value, startTime) }
            }
            // The drag range comes from the task's start time and the player's duration. The last
            // two arguments are passed as null.
            timeBoxState.timeDraggable(
                startTime = taskState.value.startTime,
                duration = audioInfo.value.duration,
                onStartTimeChange = onStartTimeChange,
                null,
                null,
            )
        }
    }
}

@Composable
fun AudioCreateScreen(
    state: CreateAudioState,
    effects: Flow<CreateAudioEffect>,
    onStartButtonClick: () -> Unit,
    onAudioSelected: (Uri) -> Unit,
    onUploadCancelClick: () -> Unit,
    onAudioRemoveClick: () -> Unit,
    onAudioFailureDismissClick: () -> Unit,
    onChangeCreateTypeClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    seekInteraction: SeekInteraction,
    modifier: Modifier = Modifier,
) {
    // Nothing is composed while the configuration list is empty. The remember call and
    // EffectsHandler below are then skipped too, so the picker launcher is not registered until at
    // least one item exists.
    val isInitialized = state.configurations.items.isNotEmpty()
    if (!isInitialized) return

    // The holder itself, not its value, goes to the body, so code below can read or replace the
    // time box state. It starts as null.
    val timeBoxState = remember { mutableStateOf<TimeBoxState?>(null) }
    EffectsHandler(effects, onAudioSelected)

    ProvideScope(null) {
        AudioCreateBody(
            state = state,
            onStartButtonClick = onStartButtonClick,
            onUploadCancelClick = onUploadCancelClick,
            onChangeCreateTypeClick = onChangeCreateTypeClick,
            onAudioRemoveClick = onAudioRemoveClick,
            onPlayClick = onPlayClick,
            onPauseClick = onPauseClick,
            seekInteraction = seekInteraction,
            onAudioFailureDismissClick = onAudioFailureDismissClick,
            timeBoxState = timeBoxState,
        )
    }
}

@Composable
private fun CoverArtImage(
    url: Url?,
    modifier: Modifier,
    placeholderKey: MemoryCache.Key?,
    onCoverLoaded: (MemoryCache.Key?) -> Unit,
) {
    // Without a cached placeholder the image starts out in the loading state.
    val initiallyLoading = placeholderKey == null
    // Both flags start true without a placeholder key (shimmer and spinner visible). With a key,
    // both start false and the cached image stands in while loading.
    val showPlaceholder = remember { mutableStateOf(initiallyLoading) }
    val isLoading = remember { mutableStateOf(initiallyLoading) }
    val scope = rememberCoroutineScope()
    // The listener is remembered once, so the same instance is attached to every request rebuilt
    // on recomposition.
    val listener = remember {
        object : ImageRequest.Listener {
            /**
             * Reports the memory cache key of the loaded result to the caller, then clears both
             * flags from a coroutine in the composition's scope.
             */
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                onCoverLoaded(result.memoryCacheKey)
                scope.launch {
                    isLoading.value = false
                    showPlaceholder.value = false
                }
            }

            /**
             * On error only the spinner is stopped. A shimmer that was showing stays visible
             * behind the image.
             */
            override fun onError(request: ImageRequest, result: ErrorResult) {
                scope.launch { isLoading.value = false }
            }
        }
    }
    // The spinner is always composed. Its alpha animates between 1 and 0, so it fades out rather
    // than vanishing when loading ends.
    val progressAlpha by animateFloatAsState(if (isLoading.value) 1f else 0f)

    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 32.dp, minHeight = 32.dp)
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.small),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first in the Box, the shimmer sits beneath the image and the spinner.
        if (showPlaceholder.value) {
            Box(Modifier.fillMaxSize().placeholderShimmer())
        }
        // placeholderMemoryCacheKey lets Coil show a cached entry under that key while url loads.
        // The new image then crossfades in over 200 ms.
        val request = ImageRequest.Builder(LocalContext.current)
            .placeholderMemoryCacheKey(placeholderKey)
            .data(url)
            .crossfade(200)
            .listener(listener)
            .build()
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Drawn last, so it is centred on top of the image at 20 dp.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp).alpha(progressAlpha),
            color = AppTheme.colors.textPrimary,
        )
    }
}

@Composable
fun UploadingContent(
    state: CreateAudioState.Uploading,
    onUploadCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    sharedTransitionScope: SharedTransitionScope? = null,
    animatedVisibilityScope: AnimatedVisibilityScope? = null,
    placeholderKey: MemoryCache.Key? = null,
    onCoverLoaded: (MemoryCache.Key?) -> Unit = {},
) {
    // uploadFile is read from the state and passed separately alongside the full state.
    val uploadFile = state.uploadFile
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = AppTheme.colors.backgroundPrimary,
    ) {
        UploadingBody(
            state = state,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            placeholderKey = placeholderKey,
            onCoverLoaded = onCoverLoaded,
            uploadFile = uploadFile,
            onCancelClick = onUploadCancelClick,
        )
    }
}

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The button is at least 56 dp tall, fills the width, and shows the add-audio label and
        // icon.
        Button(
            text = stringResource(R.string.create_audio_add),
            onClick = onClick,
            modifier = modifier.heightIn(min = 56.dp).fillMaxWidth(),
            contentColor = AppTheme.colors.textBrand,
            containerColor = AppTheme.colors.sunoPink,
            icon = painterResource(R.drawable.ic_audio_add),
        )
    }
}

@Composable
private fun EffectsHandler(
    effects: Flow<CreateAudioEffect>,
    onAudioSelected: (Uri) -> Unit,
) {
    // GetContent yields a null Uri when the user backs out of the picker, so onAudioSelected runs
    // only for an actual pick.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onAudioSelected(uri)
    }

    // Keyed on the flow instance, so passing a different flow cancels the old collection and
    // starts a new one.
    LaunchedEffect(effects) {
        // Every emitted effect, whatever its value, opens the picker filtered to audio MIME types.
        effects.collect { launcher.launch("audio/*") }
    }
}
