package app.hooks

/**
 * Each tab is one FeedItem, such as Following, Liked or Playlist2.
 */
data class HooksShortcutCarousel(
    val tabs: gf.b_2<FeedItem>,
)
