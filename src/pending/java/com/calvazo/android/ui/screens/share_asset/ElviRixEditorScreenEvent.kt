package com.calvazo.android.ui.screens.share_asset

import app.mvi.TrackedEvent
import app.elvirix.coroutines.ListState
import java.io.File
import time.Duration2

/**
 * Events sent to the share asset editor; each is tracked under the "ElviRixEditor" screen
 * description.
 */
sealed class ElviRixEditorScreenEvent : TrackedEvent(
    screenDescription = "ElviRixEditor",
) {
    data object SeekStarted : ElviRixEditorScreenEvent(), GenerationSuspendLambda

    data object SeekCompleted : ElviRixEditorScreenEvent(), GenerationSuspendLambda

    data class SeekTo(
        val newStartTime: Duration2,
    ) : ElviRixEditorScreenEvent(), GenerationSuspendLambda {
        /**
         * Seeking fires this event repeatedly, so it is kept out of analytics.
         */
        override var keepEventForAnalytics = false
    }

    /**
     * Not a data class, so two instances with the same option never compare equal.
     */
    class SelectDurationOption(val option: ListState) :
        ElviRixEditorScreenEvent(), GenerationSuspendLambda

    data object CancelGeneration : ElviRixEditorScreenEvent(), ProfilePhotoEffectCollector

    data class VideoDownloaded(val file: File) : ElviRixEditorScreenEvent(), ProfilePhotoEffectCollector

    data object SubmitClick : ElviRixEditorScreenEvent(), GenerationSuspendLambda

    /**
     * Carries no generation marker interface.
     */
    object RetrySongLoad : ElviRixEditorScreenEvent()
}
