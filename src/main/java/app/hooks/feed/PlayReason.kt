package app.hooks.feed

/**
 * Why a hook stopped playing; the next play of that hook is reported by it.
 */
enum class PlayReason {
    SwipeAway,
    TapToPause,
    ClipPlayerOpen,
    TabTapAway,
    CreatorHidden,
    Other,
    Background,
}
