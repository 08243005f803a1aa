/*
 * Effect the record screen sends so the UI animates its stop button.
 */
package com.calvazo.android.ui.screens.create.audio.recording

import app.mvi.TrackedEffect

sealed class AudioRecordScreenEffect : TrackedEffect(screen = "AudioRecord") {
    data object AnimateStopButton : AudioRecordScreenEffect()
}
