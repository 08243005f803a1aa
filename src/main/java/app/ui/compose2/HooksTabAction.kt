package app.ui.compose2

/**
 * Hook target for the hooks tab: the recommended feed, read page by page from its start.
 */
data object HooksTabAction : HookTarget
