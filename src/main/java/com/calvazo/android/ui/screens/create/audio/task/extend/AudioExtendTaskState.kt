package com.calvazo.android.ui.screens.create.audio.task.extend

import androidx.media3.common.Player as AudioPlayer
import app.mvi.ScreenState
import kotlin.time.Duration

/**
 * Holds the player whose duration bounds startTime.
 */
data class AudioExtendTaskState(
    val player: AudioPlayer,
    val startTime: Duration,
) : ScreenState
