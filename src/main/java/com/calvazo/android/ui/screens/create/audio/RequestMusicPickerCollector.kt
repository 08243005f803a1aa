package com.calvazo.android.ui.screens.create.audio

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each effect into a system picker launch. The when has no else, so a new CreateAudioEffect
 * subtype will not compile until it is handled here.
 */
class RequestMusicPickerCollector(
    val picker: ActivityResultLauncher<String>,
) : FlowCollector<CreateAudioEffect> {
    override suspend fun emit(value: CreateAudioEffect): Unit =
        when (value) {
            // The MIME pattern limits the picker to audio content of any subtype.
            CreateAudioEffect.RequestMusicPicker -> picker.launch("audio/*")
        }
}
