package com.calvazo.android.ui.screens.create.audio.edit

import audio.waveform.Waveform
import kotlin.time.Duration

/** The waveform of an edited clip and the range of it that was kept. */
data class CroppedAudioWaveform(val waveform: Waveform, val cropTime: ClosedRange<Duration>)
