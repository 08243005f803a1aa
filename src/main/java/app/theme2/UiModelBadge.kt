/*
 * Couples a badge's display name with its light and dark themes.
 */
package app.theme2

data class UiModelBadge(val displayName: String, val themes: Themes)
