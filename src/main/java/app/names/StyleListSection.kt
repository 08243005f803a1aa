/*
 * Named section with an id, an optional link and untyped items.
 */
package app.names

data class StyleListSection(val id: String, override val name: String, val link: String?, val items: List<*>) : NamedItem
