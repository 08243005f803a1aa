/*
 * FeedItem variant that carries a required redirect URL besides its description.
 */
package app.hooks

import identifiers.Id
import ui.model2.Url

data class Playlist2(
    override val id: Id,
    override val imageUrl: Url,
    override val name: String?,
    val description: String?,
    val redirectUrl: Url,
) : FeedItem
