/*
 * Named section of untyped items, with an optional link and style type.
 */
package app.names

data class PlaylistListSection(
    val id: String,
    override val name: String,
    val link: String?,
    val items: List<*>,
    val styleType: String?,
) : NamedItem
