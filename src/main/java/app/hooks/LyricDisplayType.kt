package app.hooks

/**
 * Where and how a hook shows its lyrics over the video (the backend's `lyric_display`).
 */
enum class LyricDisplayType {
    BottomLeftLine,
    BottomLeftWord,
    CenteredLine,
    CenteredWord,
}
