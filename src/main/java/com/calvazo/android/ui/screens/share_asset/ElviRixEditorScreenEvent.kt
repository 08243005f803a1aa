package com.calvazo.android.ui.screens.share_asset

import app.mvi.TrackedEvent
import app.elvirix.coroutines.ListState
import java.io.File
import kotlin.time.Duration

/**
 * Events sent to the share asset editor; each is tracked under the "ElviRixEditor" screen
 * description.
 */
sealed class ElviRixEditorScreenEvent : TrackedEvent(
    screen = "ElviRixEditor",
) {
    data object SeekStarted : ElviRixEditorScreenEvent(), EditorEvent

    data object SeekCompleted : ElviRixEditorScreenEvent(), EditorEvent

    data class SeekTo(
        val newStartTime: Duration,
    ) : ElviRixEditorScreenEvent(), EditorEvent {
        /**
         * Seeking fires this event repeatedly, so it is kept out of analytics.
         */
        override var keepEventForAnalytics = false
    }

    /**
     * Not a data class, so two instances with the same option never compare equal.
     */
    class SelectDurationOption(val option: ListState) :
        ElviRixEditorScreenEvent(), EditorEvent

    data object CancelGeneration : ElviRixEditorScreenEvent(), EditorEvent

    data class VideoDownloaded(val file: File) : ElviRixEditorScreenEvent(), EditorEvent

    data object SubmitClick : ElviRixEditorScreenEvent(), EditorEvent

    /**
     * Carries no EditorEvent marker: it is handled in every state.
     */
    object RetrySongLoad : ElviRixEditorScreenEvent()
}

/**
 * Events the editor handles only while its screen is Ready.
 */
sealed interface EditorEvent
