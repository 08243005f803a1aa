/*
 * Picks the composable for each CreateAudioState and hands it the callbacks, the
 * SharedTransitionScope and the current AnimatedContentScope, so elements can be matched across a
 * state change. The playerState holder is shared across states: Uploading and Completed read its
 * current value and write it back through a lambda, while None resets it to null. Failed and None
 * get no player state at all.
 */
package com.calvazo.android.ui.screens.create.audio

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import settings.AudioSettings
import waveform.WaveformModel

/**
 * The implemented function type has the same shape as the content lambda that AnimatedContent
 * takes, so an instance can be passed straight in as that content.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class AudioStateContent(
    val onStart: () -> Unit,
    val onUpload: () -> Unit,
    val scope: SharedTransitionScope,
    val onCompleteClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val onPlayClick: () -> Unit,
    val onRetryClick: () -> Unit,
    val uploadProgress: WaveformModel,
    val onFailedRetry: () -> Unit,
    val playerState: MutableState<AudioSettings?>,
) : @Composable AnimatedContentScope.(CreateAudioState) -> Unit {
    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        currentState: CreateAudioState,
    ) {
        when (currentState) {
            is CreateAudioState.Uploading ->
                UploadingContent(
                    currentState,
                    onUpload,
                    Modifier.fillMaxWidth(),
                    scope,
                    animatedScope,
                    playerState.value,
                    { playerState.value = it },
                )

            is CreateAudioState.Completed ->
                CompletedContent(
                    currentState,
                    onCompleteClick,
                    onCancelClick,
                    onPlayClick,
                    onRetryClick,
                    uploadProgress,
                    Modifier.fillMaxWidth(),
                    scope,
                    animatedScope,
                    playerState.value,
                    { playerState.value = it },
                )

            is CreateAudioState.None -> {
                // Keyed on Unit, the effect runs once each time the None branch enters composition
                // and not on later recompositions. It runs after the frame is composed, so the
                // previous player settings are cleared just after the start content first appears.
                LaunchedEffect(Unit) { playerState.value = null }
                // Only a modifier and onStart are passed here, so the start content receives
                // neither transition scope.
                StartAudioContent(
                    modifier = Modifier.fillMaxWidth(),
                    onStart = onStart,
                )
            }

            is CreateAudioState.Failed ->
                FailedAudioContent(
                    currentState,
                    onFailedRetry,
                    Modifier.fillMaxWidth(),
                    scope,
                    animatedScope,
                )
        }
    }
}
