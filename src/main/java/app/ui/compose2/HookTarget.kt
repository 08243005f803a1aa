package app.ui.compose2

/**
 * Which hooks a feed shows: one hook (SingleHookAction) or a user's hooks (UserAction).
 */
sealed interface HookTarget
