package com.calvazo.android.ui.screens.create.audio

import app.audio.create.CreateTask
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import kotlinx.coroutines.flow.StateFlow

/**
 * The audio part of the text create form as the form uses it: its state, its events, loading a
 * clip to remix, starting over and ending.
 */
interface CreateAudioController {
    val state: StateFlow<CreateAudioState>

    fun onEvent(event: CreateAudioEvent)

    /** [task] is the one the remix was asked for (the remix sheet's choice); null keeps the selected one. */
    fun loadRemixClip(clip: GeneratedClipSSRSchema, task: CreateTask? = null)

    fun reset()

    fun dispose()
}
