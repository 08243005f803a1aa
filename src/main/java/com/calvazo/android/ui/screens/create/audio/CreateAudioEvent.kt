package com.calvazo.android.ui.screens.create.audio

import android.net.Uri
import app.songlist.Clip
import app.mvi.TrackedEvent
import app.audio.create.CreateTask
import kotlin.time.Duration

/**
 * Events for the create audio screen
 */
sealed class CreateAudioEvent : TrackedEvent(
    screen = "CreateAudio"
) {
    /** User clicked the add audio button */
    data object OnAddAudioClick : CreateAudioEvent()

    /** Dismiss the bottom sheet */
    data object DismissBottomSheet : CreateAudioEvent()

    /** User clicked to change the create type */
    data object OnChangeCreateTypeClick : CreateAudioEvent()

    /** An audio URI was selected for upload */
    data class OnAudioToUploadSelected(val uri: Uri) : CreateAudioEvent()

    /** User clicked upload cancel button */
    data object OnCancelUploadClick : CreateAudioEvent()

    /** User clicked remove upload button */
    data object OnRemoveUploadClick : CreateAudioEvent()

    /** Load a local clip for the given create task */
    data class OnLoadClipFromLocal(val clip: Clip, val createTask: CreateTask) : CreateAudioEvent()

    /** User clicked pause button */
    data object OnPauseClick : CreateAudioEvent()

    /** User clicked play button */
    data object OnPlayClick : CreateAudioEvent()

    /** User started seeking audio */
    data object OnSeekStart : CreateAudioEvent()

    /** User is seeking audio */
    data class OnSeekUpdate(val newPosition: Duration) : CreateAudioEvent()

    /** User stopped seeking audio */
    data object OnSeekStop : CreateAudioEvent()

    /** User dismissed the failure message */
    data object OnDismissFailureClick : CreateAudioEvent()
}
