/*
 * Polls the shared player every 100 ms while it is playing, and each time pushes a progress
 * fraction and a formatted elapsed-time label into the view model through ClipProgressReducer.
 */
package app.clip.hook

import app.format.formatMinutesSeconds
import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class PositionPollingCoroutine(
    private val sharedMediaManager: ClipPlayerViewModel,
) {
    suspend fun run() {
        while (true) {
            val isPlaying =
                sharedMediaManager.clipMediaManager.sharedPlayer
                    .getOrCreatePlayer()
                    .player
                    .isPlaying
            // A paused or stopped player ends the loop, so polling starts again only if run is
            // called again.
            if (!isPlaying) break
            val duration =
                sharedMediaManager.clipMediaManager.sharedPlayer.getOrCreatePlayer().player.duration
            // A duration of zero or less is skipped, which keeps the fraction from being NaN or
            // infinite.
            if (duration > 0L) {
                val currentPosition =
                    sharedMediaManager.clipMediaManager.sharedPlayer
                        .getOrCreatePlayer()
                        .player
                        .currentPosition
                // For example, 30000 ms played of 120000 ms gives 0.25.
                val progress = currentPosition.toFloat() / duration.toFloat()
                val playedDuration =
                    currentPosition.toDuration(DurationUnit.MILLISECONDS)
                val transform = ClipProgressReducer(progress, formatMinutesSeconds(playedDuration))
                sharedMediaManager.reduce(transform)
            }
            delay(100L)
        }
    }
}
