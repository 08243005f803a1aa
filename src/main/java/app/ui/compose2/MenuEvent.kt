package app.ui.compose2

/**
 * A choice made in a hook's more menu that opens the next sheet.
 */
sealed interface MenuEvent
