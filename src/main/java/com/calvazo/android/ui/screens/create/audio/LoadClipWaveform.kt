/*
 * Looks up the clip's aligned lyrics, turns their waveform samples into a Waveform sized by the
 * clip duration, and hands the chosen state to the view model's reducer through an
 * AudioStateMapper.
 */
package com.calvazo.android.ui.screens.create.audio

import app.audio.create.AudioStateMapper
import kotlin.time.Duration
import audio.waveform.Waveform

// Attaches the clip's waveform samples to a completed audio state; other states are kept as they are.
internal suspend fun CreateAudioViewModel.loadClipWaveform(event: CreateAudioEvent.OnLoadClipFromLocal) {
    val clip = event.clip
    // getOrNull turns a failed lookup into null, so the waveform ends up null instead of an
    // exception escaping.
    val alignedLyrics = genService.getAlignedLyrics(clip.id.value).getOrNull()
    // A clip with no duration falls back to zero length; lyrics without samples give a null
    // waveform.
    val waveform = alignedLyrics?.waveFormData?.let { samples ->
        Waveform(duration = clip.duration ?: Duration.ZERO, samples = samples)
    }
    val newState = when (val s = state.value) {
        is CreateAudioState.None,
        is CreateAudioState.Uploading,
        is CreateAudioState.Failed,
            -> s

        is CreateAudioState.Completed -> s.copy(waveform = waveform)
    }
    // The mapper is cast unchecked, so a type mismatch would only surface when reduce runs it.
    @Suppress("UNCHECKED_CAST")
    reduce(AudioStateMapper(newState, 0) as (CreateAudioState) -> CreateAudioState)
}
