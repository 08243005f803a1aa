package app.playback

/** Why the playback position jumped (media3's DISCONTINUITY_REASON_*). */
enum class PlaybackDiscontinuityReason {
    AUTO_TRANSITION,
    SEEK,
    SEEK_ADJUSTMENT,
    SKIP,
    REMOVE,
    INTERNAL,
    SILENCE_SKIP,
}
