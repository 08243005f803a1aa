/*
 * Turns a tapped "minutes:seconds" timecode string into a Duration and sends it to the comments
 * view model as a timecode click.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class TimecodeClickHandler(
    private val eventSink: CommentsBottomSheetViewModel,
) : (String) -> Unit {
    override fun invoke(timecode: String) {
        // Timecode is "minutes:seconds"; anything unparsable falls back to zero
        val duration =
            try {
                // For "2:05" this yields 125 seconds; without a colon parts[1] throws, and any
                // parts after the second are ignored.
                val parts = timecode.split(":")
                val minutes = parts[0].toInt()
                val seconds = parts[1].toInt()
                minutes.minutes + seconds.seconds
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Duration.ZERO
            }
        eventSink.onEvent(CommentsBottomSheetEvent.OnTimecodeClicked(duration))
    }
}
