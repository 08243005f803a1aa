package app.playback

/**
 * Why the player moved to another media item (media3's MEDIA_ITEM_TRANSITION_REASON_*), plus
 * REMOVE when the playing item was taken out of the queue.
 */
enum class MediaItemTransitionReason {
    REPEAT,
    AUTO,
    SEEK,
    PLAYLIST_CHANGED,
    REMOVE,
}
