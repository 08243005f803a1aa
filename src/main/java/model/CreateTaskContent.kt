package model

import com.calvazo.android.ui.screens.create.audio.task.extend.AudioExtendTaskReducer

/**
 * What the chosen create task adds under the selected audio: nothing for a cover, the start-time
 * controller for an extend.
 */
sealed interface CreateTaskContent {
    data object None : CreateTaskContent

    data class Extend(val controller: AudioExtendTaskReducer) : CreateTaskContent
}
