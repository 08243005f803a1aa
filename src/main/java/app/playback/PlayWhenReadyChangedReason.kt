package app.playback

/** Why play-when-ready changed (media3's PLAY_WHEN_READY_CHANGE_REASON_*). */
enum class PlayWhenReadyChangedReason {
    USER_REQUEST,
    AUDIO_FOCUS_LOSS,
    AUDIO_BECOMING_NOISY,
    REMOTE,
    END_OF_MEDIA_ITEM,
    SUPPRESSED_TOO_LONG,
}
