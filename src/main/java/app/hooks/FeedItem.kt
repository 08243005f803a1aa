package app.hooks

import identifiers.Id
import ui.model2.Url

/**
 * One shortcut of the hooks carousel: Following, Liked or Playlist2.
 */
sealed interface FeedItem {
    val id: Id
    val imageUrl: Url
    val name: String?
}
