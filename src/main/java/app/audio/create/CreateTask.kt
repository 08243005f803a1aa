package app.audio.create

import kotlinx.serialization.Serializable

/**
 * What a create request does with an audio clip: cover it or extend it. apiValue is the "task"
 * sent with the generation request.
 */
@Serializable
enum class CreateTask(val apiValue: String) {
    Cover("cover"),
    Extend("extend"),
}
