/*
 * FeedItem variant with id, image URL, optional name and optional description.
 */
package app.hooks

import identifiers.Id
import ui.model2.Url

data class Following(
    override val id: Id,
    override val imageUrl: Url,
    override val name: String?,
    val description: String?,
) : FeedItem
