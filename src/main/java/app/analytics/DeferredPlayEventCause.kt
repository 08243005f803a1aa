package app.analytics

/** What started the play that is reported once playback runs: auto-advance, repeat, a skip or seek. */
enum class DeferredPlayEventCause {
    VANILLA,
    AUTO_ADVANCE,
    AUTO_REPEAT,
    SKIP_FORWARD,
    SKIP_BACKWARD,
    SEEK_TO_START,
}
