package app.feed

/**
 * Where the hooks feed sits in the home tabs ("feed_location"): the primary tab, the secondary one
 * after the discovery home, or nowhere.
 */
enum class FeedLocation(val value: String) {
    Disabled("disabled"),
    HooksFeed("hooks_feed"),
    Discovery("discovery");

    companion object {
        fun of(value: String?): FeedLocation? = entries.firstOrNull { it.value == value }
    }
}
