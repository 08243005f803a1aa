/*
 * Holds the carousel's tabs as an immutable list of feed items.
 */
package app.hooks

import kotlinx.collections.immutable.ImmutableList

data class HooksShortcutCarousel(
    val tabs: ImmutableList<FeedItem>,
)
