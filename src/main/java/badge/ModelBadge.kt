package badge

/**
 * The badge shown next to a song for the model that made it: its name and, per theme, its colours.
 */
data class ModelBadge(
    val displayName: String,
    val theme: BadgeTheme,
)

data class BadgeTheme(
    val light: BadgeColors,
    val dark: BadgeColors,
)

/**
 * Colours as the server sends them; only the border may be absent.
 */
data class BadgeColors(
    val textColor: String,
    val backgroundColor: String,
    val borderColor: String?,
)
