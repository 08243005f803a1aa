package analytics.hooks

import com.calvazo.android.common_analytics.hooks.HookAnalyticsContext
import identifiers.Id

/**
 * Queued event structure for hook analytics delivery.
 *
 * Holds the hook identifier, the action performed and its analytics context.
 */
public data class QueuedHookAnalyticsEvent(
    val hookId: Id,
    val action: HookAnalyticsEvent,
    val context: HookAnalyticsContext,
)
