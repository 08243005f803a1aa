/*
 * Lists the playback, seeking, crop and save events of the audio edit screen, each tracked under
 * the AudioEdit screen name for analytics.
 */
package com.calvazo.android.ui.screens.create.audio.edit

import kotlin.time.Duration
import app.mvi.TrackedEvent

sealed class AudioEditEvent : TrackedEvent(screen = "AudioEdit") {
    data object OnStartOverClick : AudioEditEvent()

    data object OnSaveClick : AudioEditEvent()

    data object OnPause : AudioEditEvent()

    data object OnPlay : AudioEditEvent()

    data object OnSeekStart : AudioEditEvent()

    data class OnSeekUpdate(
        val newPosition: Duration,
    ) : AudioEditEvent()

    data object OnSaveFailed : AudioEditEvent()

    data object OnSeekStop : AudioEditEvent()

    /**
     * The new crop is a closed range, so both start and end times are included.
     */
    data class OnEditCropUpdate(
        val newCropTime: ClosedRange<Duration>,
    ) : AudioEditEvent() {
        /**
         * Crop updates and the crop commit set this to false; every other event keeps the
         * inherited value.
         */
        override val keepEventForAnalytics: Boolean = false
    }

    data object OnEditCropCommit : AudioEditEvent() {
        override val keepEventForAnalytics: Boolean = false
    }
}
