package app.feed

/**
 * How the hooks feed is laid out ("feed_type"): full screen pages, or a carousel that expands to
 * full screen.
 */
enum class FeedType(val value: String) {
    Disabled("disabled"),
    Fullscreen("fullscreen"),
    Carousel("carousel");

    companion object {
        fun of(value: String?): FeedType? = entries.firstOrNull { it.value == value }
    }
}
