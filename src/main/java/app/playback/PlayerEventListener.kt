/*
 * Bridges Media3 player callbacks into the controller's state flow by recording the clip index and
 * the playing, loading and play-when-ready flags, and by reporting progress after jumps and clip
 * changes. Media3 calls the individual callbacks and then onEvents for the same batch, so the clip
 * index is written twice on a transition.
 */
package app.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

class PlayerEventListener(private val stateHolder: PlaybackController) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        // Update the current clip index in the state
        if (events.contains(Player.EVENT_POSITION_DISCONTINUITY) || events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
            val newIndex = player.currentMediaItemIndex
            // MutableStateFlow.update applies the copy atomically and may rerun the lambda if
            // another writer races it.
            stateHolder.state.update { it.copy(nowPlayingClipIndex = newIndex) }
        }
        when {
            // Only playback-state changes are acted on here, and other events in the batch are
            // ignored by this block.
            events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) -> {
                when (player.playbackState) {
                    // On READY, a player that is ready but paused passes false.
                    Player.STATE_READY -> stateHolder.setPlayWhenReady(player.isPlaying)
                    // seekToDefaultPosition acts on the current media item, so the player lands at
                    // that item's default position.
                    Player.STATE_ENDED -> player.seekToDefaultPosition() // Reset to start on end
                }
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Uses newPosition from the callback, so a seek to 12000 ms is reported at once instead of
        // on the next 500 ms poll.
        stateHolder.updateProgress(
            newPosition.positionMs.milliseconds,
            stateHolder.calculateDelay(stateHolder.player)
        )
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Skips the update when the player has no current item, for example after the playlist is
        // cleared.
        if (stateHolder.player.currentMediaItem != null) {
            stateHolder.state.update {
                it.copy(nowPlayingClipIndex = stateHolder.player.currentMediaItemIndex)
            }
            // A newly entered clip reports progress from zero.
            stateHolder.updateProgress(0.milliseconds, stateHolder.calculateDelay(stateHolder.player))
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        stateHolder.state.update { it.copy(isPlaying = isPlaying) }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        stateHolder.state.update { it.copy(isLoading = isLoading) }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        stateHolder.state.update { it.copy(isPlayWhenReady = playWhenReady) }
    }
}
