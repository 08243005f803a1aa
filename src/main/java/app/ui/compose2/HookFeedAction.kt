package app.ui.compose2

/**
 * A navigation request raised from a hooks feed: edit a clip's asset, open a creator, remix a song
 * or reuse a prompt.
 */
sealed interface HookFeedAction
