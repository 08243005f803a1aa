/*
 * Starts playback of the clip held in the UI state on the shared player. It first records a new
 * ClipPlayerState for the clip with all timing counters at zero, then attaches a
 * ClipPlayerListener. Next it builds a media item from the clip's id, audio URL, title, artist and
 * artwork, then prepares and plays it. Finally it asks the view model to load aligned lyrics for
 * the clip. The clip state is set before the listener is attached and before playback begins.
 */
package app.clip.hook

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.hooks.feed.ClipPlayerListener
import app.hooks.feed.ClipPlayerState
import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState

class ClipMediaSetupCoroutine(
    private val viewModel: ClipPlayerViewModel,
    private val state: HookClipPlayerUiState,
) {
    suspend fun run() {
        val clipMediaManager = viewModel.clipMediaManager
        val clip = state.clip

        val listener = ClipPlayerListener(clipMediaManager)

        val sharedPlayer = clipMediaManager.sharedPlayer
        val currentPlayer = sharedPlayer.getOrCreatePlayer()

        // Start position, accumulated time and last position all begin at 0 ms for each clip set
        // up here.
        clipMediaManager.currentClipState.set(
            ClipPlayerState(
            player = currentPlayer,
            listener = listener,
            clip = clip,
            initialPlayStartPositionMillis = 0L,
            accumulatedPlaybackMillis = 0L,
            lastPlayPositionMillis = 0L)
        )

        sharedPlayer.getOrCreatePlayer().addListener(listener)

        val player = sharedPlayer.getOrCreatePlayer()

        val mediaMetadata =
            MediaMetadata.Builder()
                .setTitle(clip.title)
                .setArtist(clip.displayName)
                .setArtworkUri(clip.imageUrl?.let { Uri.parse(it) })
                .build()

        val mediaItem =
            MediaItem.Builder()
                .setMediaId(clip.id)
                .setUri(clip.audioUrl?.let { Uri.parse(it) })
                .setMediaMetadata(mediaMetadata)
                .build()

        // setMediaItem replaces whatever the player had queued, so a previously loaded clip is
        // dropped.
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()

        viewModel.loadAlignedLyrics(state.clip)
    }
}
