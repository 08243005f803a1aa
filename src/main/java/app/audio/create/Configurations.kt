package app.audio.create

import kotlinx.collections.immutable.ImmutableList

data class Configurations(
        val sourceOptions: ImmutableList<CreateAudioSourceOption>,
        val createTaskOptions: ImmutableList<CreateTask>,
        val selectedCreateTask: CreateTask = createTaskOptions.firstOrNull() ?: CreateTask.Cover,
    )
