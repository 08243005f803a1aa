/*
 * Holds the media player and the chosen start time; the reducer keeps startTime between zero and
 * the player's positive duration.
 */
package com.calvazo.android.ui.screens.create.audio.task.extend

import androidx.media3.common.Player
import app.mvi.ScreenState
import kotlin.time.Duration

data class AudioExtendTaskState(
    val player: Player,
    val startTime: Duration,
) : ScreenState
