/*
 * One-off effects for the create audio screen, each tracked under the "CreateAudio" screen name.
 */
package com.calvazo.android.ui.screens.create.audio

import app.mvi.TrackedEffect

sealed class CreateAudioEffect : TrackedEffect(
    screen = "CreateAudio"
) {
    data object RequestMusicPicker : CreateAudioEffect()
}
