package com.calvazo.android.ui.screens.create.audio

import androidx.media3.common.Player
import app.audio.create.AudioMarker
import app.audio.create.Configurations
import app.audio.create.NoCreateOption
import app.mvi.ScreenState
import app.songlist.Clip
import audio.waveform.Waveform
import com.calvazo.android.common_data.upload.model.AudioSource
import com.calvazo.android.common_data.upload.model.UserAudioFile
import model.CreateTaskContent
import model.SeekingState

/**
 * The audio part of a create request: nothing chosen yet, a file uploading, a clip ready to use,
 * or a failed upload. Each state carries the offered sources and tasks and the open bottom sheet.
 */
sealed interface CreateAudioState : ScreenState {
    val configurations: Configurations
    val bottomSheetState: AudioMarker

    /** Name of the chosen audio, if any. */
    val fileName: String?

    data class None(
        override val configurations: Configurations,
        override val bottomSheetState: AudioMarker = NoCreateOption,
    ) : CreateAudioState {
        override val fileName: String? get() = null
    }

    /** The user's file is being uploaded as a clip; progress is 0..1 when known. */
    data class Uploading(
        val uploadFile: UserAudioFile,
        override val configurations: Configurations,
        val progress: Float? = null,
        override val bottomSheetState: AudioMarker = NoCreateOption,
    ) : CreateAudioState, AudioCreateListener {
        override val fileName: String? get() = uploadFile.name
    }

    data class Completed(
        val source: AudioSource,
        val player: Player,
        val selectedAudio: Clip,
        override val configurations: Configurations,
        val taskContent: CreateTaskContent,
        val seekingState: SeekingState = SeekingState.Idle,
        val waveform: Waveform? = null,
        override val bottomSheetState: AudioMarker = NoCreateOption,
    ) : CreateAudioState {
        val clip: Clip get() = selectedAudio
        val taskParametersState: CreateTaskContent get() = taskContent
        override val fileName: String? get() = selectedAudio.title
    }

    data class Failed(
        override val configurations: Configurations,
        override val bottomSheetState: AudioMarker = NoCreateOption,
    ) : CreateAudioState {
        override val fileName: String? get() = null
    }
}
