/*
 * Builds a discard-audio confirmation dialog and hands it to the top-level error manager for
 * display.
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
 * The cancel button runs a state lambda with no view model, while the confirm button gets an
 * action handler bound to this view model.
 */
private suspend fun CreateAudioViewModel.showDiscardAudioDialog() {
    // The buttons go into an array, cancel first and confirm second, which is then converted to an
    // immutable list.
    topLevelErrorManager.collect(
        DialogSpec(
            title = StringResource(R.string.discard_audio_title),
            message = StringResource(R.string.discard_audio_body),
            buttons = arrayOf(
                Button(label = StringResource(R.string.discard_audio_cancel), onClick = AudioStateLambda(6)),
                Button(
                    label = StringResource(R.string.discard_audio_confirm),
                    onClick = AudioActionHandler(this, 5)
                )
            ).toImmutableList()
        )
    )
}
