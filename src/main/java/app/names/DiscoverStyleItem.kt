/*
 * Immutable value pairing a style's id, name and image with a redirect URL.
 */
package app.names

data class DiscoverStyleItem(
    val id: String,
    val name: String,
    val imageUrl: String,
    val redirectUrl: String,
)
