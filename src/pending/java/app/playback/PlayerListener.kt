/*
 * Turns media3 player callbacks into playback analytics, keeping per-player bookkeeping in the
 * shared PlaybackSeekTracker entry for this player. The single-purpose callbacks only record facts
 * into that entry: play state, discontinuity intervals keyed by reason, and the transition reason
 * with clip indices. onEvents, which media3 calls after those callbacks for the same batch, reads
 * the entry to decide what to report. On a media item transition it stores a deferred play event
 * and reports it once playing; otherwise it reports play, pause or song end.
 */
package app.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.analytics.AnalyticsTracker
import app.analytics.DeferredPlayEventCause
import app.analytics.Interval
import app.analytics.PlaybackAnalyticsState
import com.calvazo.android.common_analytics.ActionName
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class PlayerListener(
    tracker: PlaybackSeekTracker,
    private val player: Player,
) : Player.Listener {
    private val tag = "Player(${player.hashCode()})"

    private val tracker = tracker

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
            val newItem = this.player.currentMediaItem
            if (newItem != null) {
                // The entry is marked playing first so that the deferred event built below is
                // reported by the isPlaying check later in this same call.
                tracker.updateEntry(this.player) { it.copy(isPlaying = true) }
                tracker.finishTracking(this.player, false)
                val state = tracker.getState(this.player)
                if (state != null) {
                    // Maps how the item changed to the cause reported later, and to the recorded
                    // discontinuity that marks the jump; REPEAT and AUTO both read the
                    // AUTO_TRANSITION interval.
                    val (cause, discontinuityReason) = when (state.mediaItemTransitionReason) {
                        MediaItemTransitionReason.REPEAT -> DeferredPlayEventCause.AUTO_REPEAT to PlaybackDiscontinuityReason.AUTO_TRANSITION
                        MediaItemTransitionReason.AUTO -> DeferredPlayEventCause.AUTO_ADVANCE to PlaybackDiscontinuityReason.AUTO_TRANSITION
                        MediaItemTransitionReason.SEEK -> {
                            // Example: moving from clip index 3 to 4 gives offset 1, a forward
                            // skip; moving from 3 to 1 gives -2, which is reported as VANILLA.
                            val indexOffset = state.playingClipIndex - state.lastPlayingClipIndex
                            val type = when (indexOffset) {
                                1 -> DeferredPlayEventCause.SKIP_FORWARD
                                -1 -> DeferredPlayEventCause.SKIP_BACKWARD
                                else -> DeferredPlayEventCause.VANILLA
                            }
                            type to PlaybackDiscontinuityReason.SEEK
                        }
                        MediaItemTransitionReason.REMOVE -> DeferredPlayEventCause.VANILLA to PlaybackDiscontinuityReason.REMOVE
                    }
                    // If no discontinuity with that reason was recorded, a 0 to 0 interval is
                    // used, so continuous play restarts at 0 and the pause interval ends at 0.
                    val discontinuity = state.playbackDiscontinuities.getOrDefault(discontinuityReason, Interval(0, 0))
                    // Continuous play restarts where the jump landed, and the pause interval runs
                    // from the previous continuous start to where the jump left. The clip counts
                    // as owned only when a user is set and their id equals the new item's
                    // artistUserId extra.
                    tracker.updateEntry(this.player) {
                        it.copy(
                            continuousPlayStart = discontinuity.endTime,
                            deferredPlayEventCause = cause,
                            deferredPlayEventPauseInterval = Interval(
                                startTime = state.continuousPlayStart,
                                endTime = discontinuity.startTime,
                            ),
                            deferredPlayEventClipId = newItem.mediaId,
                            deferredPlayEventClipIsOwned = tracker.user != null &&
                                newItem.mediaMetadata.extras?.getString("artistUserId") == tracker.user.id
                        )
                    }
                }
            }
        }
        // Reached for every event batch, with or without a transition; a player without a tracker
        // entry is ignored.
        val initState = tracker.getState(this.player) ?: return
        val playWhenReadyChanged = events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)
        val cause = initState.deferredPlayEventCause
        // A deferred play event is reported once playback is actually running.
        if (initState.isPlaying && cause != null) {
            val newState = tracker.getState(this.player) ?: return
            val analyticsManager = tracker.analyticsManager as AnalyticsTracker
            // The closing event for the previous clip is skipped when this batch also changed
            // playWhenReady or when the entry is marked as having reached the end.
            if (!playWhenReadyChanged && !newState.wasAtEnd) {
                val playbackAction = when (cause) {
                    DeferredPlayEventCause.AUTO_ADVANCE -> ActionName.SongEnd
                    DeferredPlayEventCause.AUTO_REPEAT -> ActionName.SongEnd
                    DeferredPlayEventCause.SKIP_FORWARD -> ActionName.ForwardPausePreSong
                    DeferredPlayEventCause.SKIP_BACKWARD -> ActionName.BackwardPauseSong
                    DeferredPlayEventCause.SEEK_TO_START -> ActionName.BackwardPauseSong
                    DeferredPlayEventCause.VANILLA -> ActionName.PlayNewSongPauseSong
                }
                analyticsManager.trackPlaybackEvent(playbackAction, newState.deferredPlayEventPauseInterval)
            }
            // A seek back to the start keeps the current analytics session. Any other cause starts
            // a new one with a random id, keeping songSessionId and taking the new clip id and
            // ownership.
            if (cause != DeferredPlayEventCause.SEEK_TO_START) {
                analyticsManager.playbackState.update { current ->
                    PlaybackAnalyticsState(
                        UUID.randomUUID().toString(),
                        current.songSessionId,
                        newState.deferredPlayEventClipId,
                        newState.deferredPlayEventClipIsOwned,
                    )
                }
            }
            // Then the opening event for the new playback is sent, without an interval.
            val playbackAction = when (cause) {
                DeferredPlayEventCause.AUTO_ADVANCE -> ActionName.AutoRepeatPlayNewSong
                DeferredPlayEventCause.AUTO_REPEAT -> ActionName.AutoRepeatPlaySong
                DeferredPlayEventCause.SKIP_FORWARD -> ActionName.ForwardPlayNewSong
                DeferredPlayEventCause.SKIP_BACKWARD -> ActionName.BackwardPlayNewSong
                DeferredPlayEventCause.SEEK_TO_START -> ActionName.BackwardRepeatSong
                DeferredPlayEventCause.VANILLA -> ActionName.PlayNewSong
            }
            analyticsManager.trackPlaybackEvent(playbackAction)
            // Clip metrics are prepared in the tracker's scope, so this callback does not wait for
            // them.
            tracker.scope.launch {
                tracker.clipMetricsRepository.prepareClipMetrics(newState.deferredPlayEventClipId)
            }
            // Clearing the cause makes each deferred event report once; the return skips the play
            // and pause handling for this batch.
            tracker.updateEntry(this.player) { it.copy(deferredPlayEventCause = null) }
            return
        }
        // isPlaying here was already set by onPlayWhenReadyChanged in the same batch.
        if (playWhenReadyChanged) {
            val newState = tracker.getState(this.player) ?: return
            val analyticsManager = tracker.analyticsManager as AnalyticsTracker
            if (newState.isPlaying) {
                analyticsManager.trackPlaybackEvent(ActionName.PlaySong)
            } else {
                // Example: continuous play started at 12000 ms and pausing at 47000 ms gives a
                // PauseSong interval of 12000 to 47000, and 47000 is saved as progressMs.
                val pauseTime = this.player.currentPosition
                val interval = Interval(startTime = newState.continuousPlayStart, endTime = pauseTime)
                analyticsManager.trackPlaybackEvent(ActionName.PauseSong, interval)
                tracker.updateEntry(this.player) {
                    it.copy(progressMs = pauseTime, isPlaying = false)
                }
            }
            return
        } else if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && player.playbackState == Player.STATE_ENDED) {
            // Reached only when playWhenReady did not change and playback entered STATE_ENDED; the
            // SongEnd interval runs from the continuous start to the item's duration.
            val newState = tracker.getState(this.player) ?: return
            val endTime = this.player.duration
            val interval = Interval(startTime = newState.continuousPlayStart, endTime = endTime)
            val analyticsManager = tracker.analyticsManager as AnalyticsTracker
            analyticsManager.trackPlaybackEvent(ActionName.SongEnd, interval)
            tracker.updateEntry(this.player) {
                it.copy(isPlaying = false)
            }
        }
    }

    /**
     * Any reason code not found in PlayWhenReadyChangedReason is stored as USER_REQUEST.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        tracker.updateEntry(this.player) {
            it.copy(
                isPlaying = playWhenReady,
                playWhenReadyChangedReason = PlayWhenReadyChangedReason.entries.firstOrNull { entry -> entry.code == reason } ?: PlayWhenReadyChangedReason.USER_REQUEST
            )
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // Unknown reason codes and calls made while there is no current item are ignored.
        val discontinuity = PlaybackDiscontinuityReason.entries.firstOrNull { it.code == reason }
        val mediaItem = this.player.currentMediaItem
        if (discontinuity == null || mediaItem == null) return
        // Adding to the map replaces any earlier interval with the same reason, so onEvents sees
        // only the latest jump for each reason.
        tracker.updateEntry(this.player) {
            it.copy(
                playbackDiscontinuities = it.playbackDiscontinuities + (discontinuity to Interval(
                    startTime = oldPosition.positionMs,
                    endTime = newPosition.positionMs,
                )),
            )
        }
        // Only seeks go on to the scrubbing or restart handling; other discontinuities stop after
        // being recorded.
        if (discontinuity != PlaybackDiscontinuityReason.SEEK && discontinuity != PlaybackDiscontinuityReason.SEEK_ADJUSTMENT) return
        val scrubbingTask = tracker.entries[this.player] ?: return
        // While the scrubbing config is active, each seek only updates progress and signals the
        // task's channel.
        if (scrubbingTask.config.isScrubbing) {
            tracker.updateEntry(this.player) {
                it.copy(progressMs = newPosition.positionMs)
            }
            scrubbingTask.channel.tryEmit(Unit)
        } else if (newPosition.positionMs == 0L && oldPosition.positionMs > 0) {
            // A seek from a positive position to exactly 0 counts as restarting the same clip. It
            // defers a SEEK_TO_START event whose pause interval runs from the last continuous
            // start to the old position, and resets continuous play to 0.
            val state = tracker.getState(this.player) ?: return
            tracker.updateEntry(this.player) {
                it.copy(
                    continuousPlayStart = 0L,
                    deferredPlayEventCause = DeferredPlayEventCause.SEEK_TO_START,
                    deferredPlayEventPauseInterval = Interval(
                        startTime = state.continuousPlayStart,
                        endTime = oldPosition.positionMs,
                    ),
                    deferredPlayEventClipId = mediaItem.mediaId,
                    deferredPlayEventClipIsOwned = tracker.user != null &&
                        mediaItem.mediaMetadata.extras?.getString("artistUserId") == tracker.user.id
                )
            }
        } else {
            // Any other seek is recorded as a scrub from the old position to the new one, and the
            // task is signalled.
            tracker.updateEntry(this.player) {
                it.copy(
                    isScrubbing = true,
                    seekInterval = Interval(
                        startTime = oldPosition.positionMs,
                        endTime = newPosition.positionMs,
                    ),
                )
            }
            scrubbingTask.channel.tryEmit(Unit)
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // When ignoreSeekTransition is set, seek transitions leave the entry untouched, so
        // onEvents uses the earlier reason and indices.
        val state = tracker.getState(this.player) ?: return
        val transitionReason = MediaItemTransitionReason.entries.firstOrNull { it.code == reason }
        if (state.ignoreSeekTransition && transitionReason == MediaItemTransitionReason.SEEK) return
        // The current index becomes the last index before being replaced, which gives onEvents
        // both indices for the skip offset; an unknown reason keeps the stored reason.
        tracker.updateEntry(this.player) {
            it.copy(
                mediaItemTransitionReason = transitionReason ?: it.mediaItemTransitionReason,
                lastPlayingClipIndex = it.playingClipIndex,
                playingClipIndex = this.player.currentMediaItemIndex,
            )
        }
    }
}
