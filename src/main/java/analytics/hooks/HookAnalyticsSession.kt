package analytics.hooks

import identifiers.Id

/**
 * Tracks hook analytics session information with previous session linking.
 *
 * @property hookSessionId Current session ID for hook analytics
 * @property previousHookSessionId Previous session ID for linking events across session boundaries
 */
public data class HookAnalyticsSession(
    val hookSessionId: Id,
    val previousHookSessionId: Id?,
)
