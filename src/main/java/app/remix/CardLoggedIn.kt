package app.remix

/**
 * Resting positions of the collapsible sheet.
 */
enum class CardLoggedIn {
    Collapsed,
    Expanded,
}
