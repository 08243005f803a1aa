package app.audio.create

import kotlinx.collections.immutable.ImmutableList

data class Configurations(
        val sourceOptions: ImmutableList<CreateAudioSourceOption>,
        val createTaskOptions: ImmutableList<CreateTask>,
        val selectedCreateTask: CreateTask = createTaskOptions.firstOrNull() ?: CreateTask.Cover,
    ) {
    val taskOptions: ImmutableList<CreateTask> get() = createTaskOptions

    /** The task a create request is sent with. */
    val taskType: CreateTask get() = selectedCreateTask

    /** Every offered option, sources then tasks; audio can be added only when there is one. */
    val items: List<Any> get() = sourceOptions + createTaskOptions

    fun withSelectedTask(task: CreateTask): Configurations = copy(selectedCreateTask = task)
}
