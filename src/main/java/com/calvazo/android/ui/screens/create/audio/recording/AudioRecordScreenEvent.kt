/*
 * User actions the record screen feeds to its store: start, end, and an attempt to dismiss
 * mid-recording.
 */
package com.calvazo.android.ui.screens.create.audio.recording

import app.mvi.TrackedEvent

sealed class AudioRecordScreenEvent : TrackedEvent(screen = "AudioRecord") {
    data object OnStartRecordClick : AudioRecordScreenEvent()

    data object OnAttemptToDismissWhileRecording : AudioRecordScreenEvent()

    data object OnEndRecordClick : AudioRecordScreenEvent()
}
