package analytics.hooks

import identifiers.Id

/**
 * Session state for clip analytics in hook context.
 *
 * @param clipSessionId identifier for the current clip analytics session.
 * @param previousHookSessionId link to the preceding hook analytics session.
 */
internal data class HookClipAnalyticsSession(
    val clipSessionId: Id,
    val previousHookSessionId: Id,
)
