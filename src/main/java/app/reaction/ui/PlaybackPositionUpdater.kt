package app.reaction.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Publishes the player's position on every frame until the scope is cancelled.
internal suspend fun CoroutineScope.updatePlaybackPosition(
    audioPlayer: AudioPlayer,
    playbackPositionState: MutableState<Duration>,
) {
    while (isActive) {
        val songTime = audioPlayer.currentPositionMs().milliseconds
        playbackPositionState.value = songTime
        // Suspends once per pass so the loop gives up the thread and can be cancelled; without it
        // the loop would spin and block the dispatcher.
        yield()
    }
}
