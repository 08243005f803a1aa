/*
 * Record screen state: whether recording runs, the allowed duration range, and the temporary WAV
 * file the recorder writes to.
 */
package com.calvazo.android.ui.screens.create.audio.recording

import app.mvi.ScreenState

import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

data class AudioRecordScreenState(
    val isRecording: Boolean,
    val timeLimits: ClosedRange<Duration>,
    val recordingFile: File,
) : ScreenState {

    /**
     * True while the upper limit is under 480 seconds, as with the initial one-minute cap.
     */
    val isLongerUploadAvailable: Boolean
        get() = timeLimits.endInclusive < 480.seconds

    companion object {
        fun initialState() = AudioRecordScreenState(
            isRecording = false,
            timeLimits = 3.seconds..1.minutes,
            recordingFile = File.createTempFile("recording", ".wav").apply { deleteOnExit() },
        )
    }
}
