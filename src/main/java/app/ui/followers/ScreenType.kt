package app.ui.followers

/**
 * Which list a profile's follow-list screen shows.
 */
enum class ScreenType {
    FOLLOWERS,
    FOLLOWING
}
