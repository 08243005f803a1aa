/*
 * Builds a lazy-list item lambda that renders the audio creation screen from the text state's
 * audio sub-state. Each user action in that screen becomes a CreateTextEvent sent through onEvent.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calvazo.android.ui.screens.create.audio.CreateAudioComposables

/**
 * Callbacks are passed by position, so their order must follow AudioCreateScreen's parameters;
 * swapping two no-argument lambdas would still compile but send the wrong event.
 */
fun AudioSectionItem(
    state: CreateTextState,
    audioViewModel: pf.j_2,
    onEvent: (CreateTextEvent) -> Unit,
    audioOptions: zc.a_2,
): @Composable LazyItemScope.() -> Unit = {
    CreateAudioComposables.AudioCreateScreen(
        state.audioState,
        audioViewModel,
        { onEvent(CreateTextEvent.AudioUploadClicked) },
        { onEvent(CreateTextEvent.AudioCoverChanged(it)) },
        { onEvent(CreateTextEvent.AudioRecordClicked) },
        { onEvent(CreateTextEvent.AudioRemoveClicked) },
        { onEvent(CreateTextEvent.AudioPlayClicked) },
        { onEvent(CreateTextEvent.AudioPauseClicked) },
        { onEvent(CreateTextEvent.AudioEditClicked) },
        { onEvent(CreateTextEvent.AudioInfoClicked) },
        audioOptions,
        null,
    )
}
