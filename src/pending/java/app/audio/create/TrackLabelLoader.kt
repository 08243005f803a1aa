/*
 * Builds a display label for an audio clip, then saves the clip with that label. Recorded snippets
 * fill a string resource with the clip length in seconds and the current date and time. Uploads
 * use the file name found from their URI, or a fixed string when none is found.
 */
package app.audio.create

import android.icu.text.DateFormat
import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import ui.model.Audio
import ui.model.UiModelAudioOrigin
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.time.Duration
import kotlin.time.DurationUnit

internal suspend fun CreateAudioViewModel.loadTrackLabel(audio: Audio, duration: Duration) {
    val label = when (audio.origin) {
        UiModelAudioOrigin.CreateSnippet -> {
            val dateFormat = DateFormat.getInstanceForSkeleton("MMMd")
            val timeFormat = DateFormat.getInstanceForSkeleton("jm")
            // One timestamp feeds both the date and time parts, so the two always agree.
            val now = System.currentTimeMillis()
            val durationInSeconds = duration.toDouble(DurationUnit.SECONDS)
            // An infinite length is printed as Kotlin's Double text, with no "s" suffix. Otherwise
            // one decimal is kept, rounded half up: 2.34 s gives "2.3s" and 5 s gives "5.0s".
            val secondsFormat = if (durationInSeconds.isInfinite()) {
                "$durationInSeconds"
            } else {
                DecimalFormat("0").apply {
                    minimumFractionDigits = 1
                    roundingMode = RoundingMode.HALF_UP
                }.format(durationInSeconds) + "s"
            }

            resources.getString(
                R.string.recorded_clip_label,
                secondsFormat,
                dateFormat.format(now),
                timeFormat.format(now),
            )
        }

        UiModelAudioOrigin.Upload -> {
            getFileNameFromUriUseCase(audio.uri) ?: resources.getString(R.string.uploaded_audio)
        }
    }

    saveAudioClip(audio, label)
}
