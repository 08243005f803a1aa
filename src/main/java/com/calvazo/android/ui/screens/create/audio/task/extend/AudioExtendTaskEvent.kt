/*
 * Events of the audio extend task screen, tracked as "AudioExtendTask"; the reducer clamps each
 * start-time update into the player's range.
 */
package com.calvazo.android.ui.screens.create.audio.task.extend

import app.mvi.TrackedEvent
import kotlin.time.Duration

sealed class AudioExtendTaskEvent : TrackedEvent(screen = "AudioExtendTask") {

    data class UpdateStartTime(val newStartTime: Duration) : AudioExtendTaskEvent() {
        /**
         * Opts start-time updates out of analytics keeping, since onStartTimeChange sends one for
         * every start time that differs from the shown one.
         */
        override val keepEventForAnalytics: Boolean = false
    }
}
