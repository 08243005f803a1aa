/*
 * Holds one immutable snapshot of playback analytics state: play and scrub flags, clip indices,
 * discontinuity and transition reasons, and the details of a deferred play event. As a data class,
 * it is changed by copying it with new values rather than by mutating fields.
 */
package app.playback

import app.analytics.DeferredPlayEventCause
import app.analytics.Interval

/**
 * Every field is a val with no default, so each construction must supply all sixteen values; only
 * deferredPlayEventCause may be null.
 */
data class MediaAnalyticsState(
    val continuousPlayStart: Long,
    val isPlaying: Boolean,
    val playbackDiscontinuityReason: PlaybackDiscontinuityReason,
    val playbackDiscontinuities: Map<Int, Interval>,
    val playWhenReadyChangedReason: PlayWhenReadyChangedReason,
    val isScrubbing: Boolean,
    val scrubBounds: Interval,
    val mediaItemTransitionReason: MediaItemTransitionReason,
    val lastPlayingClipIndex: Int,
    val nowPlayingClipIndex: Int,
    val deferredPlayEventCause: DeferredPlayEventCause?,
    val deferredPlayEventPauseInterval: Interval,
    val deferredPlayEventClipId: String,
    val deferredPlayEventClipIsOwned: Boolean,
    val ignoreRedundantSeek: Boolean,
    val wasAtEnd: Boolean
)
