package com.calvazo.android.ui.screens.create.audio

import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import kotlinx.coroutines.flow.StateFlow

/**
 * The audio part of the text create form as the form uses it: its state, its events, loading a
 * clip to remix, starting over and ending.
 */
interface CreateAudioController {
    val state: StateFlow<CreateAudioState>

    fun onEvent(event: CreateAudioEvent)

    fun loadRemixClip(clip: GeneratedClipSSRSchema)

    fun reset()

    fun dispose()
}
