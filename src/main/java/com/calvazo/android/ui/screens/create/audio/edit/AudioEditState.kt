/*
 * Holds the audio edit screen's state: the audio, its crop and time limits, the player, and saving
 * and seeking flags that start off and idle.
 */
package com.calvazo.android.ui.screens.create.audio.edit

import crop.CropState
import ui.model.Audio
import app.mvi.ScreenState
import androidx.media3.common.Player
import model.SeekingState
import time.TimeLimits

data class AudioEditState(
    val audio: Audio,
    val cropState: CropState,
    val timeLimits: TimeLimits,
    val player: Player,
    val isSaving: Boolean = false,
    val seekingState: SeekingState = SeekingState.Idle,
) : ScreenState
