/*
 * Builds a retry-audio dialog and hands it to the top-level error manager for display.
 */
package com.calvazo.android.ui.screens.create.audio

import com.calvazo.android.R
import app.audio.create.AudioActionHandler
import app.audio.create.AudioStateLambda
import dispatch.toImmutableList
import flow.Button
import flow.DialogSpec
import ui.model2.StringResource

/**
 * The discard button runs a state lambda with no view model, while the retry button gets an action
 * handler bound to this view model.
 */
private suspend fun CreateAudioViewModel.showRetryAudioDialog() {
    // The buttons go into an array, discard first and retry second, which is then converted to an
    // immutable list.
    topLevelErrorManager.collect(
        DialogSpec(
            title = StringResource(R.string.retry_audio_title),
            message = StringResource(R.string.retry_audio_body),
            buttons = arrayOf(
                Button(label = StringResource(R.string.retry_audio_discard), onClick = AudioStateLambda(9)),
                Button(
                    label = StringResource(R.string.retry_audio_retry),
                    onClick = AudioActionHandler(this, 8)
                )
            ).toImmutableList()
        )
    )
}
