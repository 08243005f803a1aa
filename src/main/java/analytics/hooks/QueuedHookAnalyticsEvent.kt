package analytics.hooks

import analytics.hooks.HookAnalyticsEvent as ProfilePhotoEffectCollector
import com.calvazo.android.common_analytics.hooks.HookAnalyticsContext
import identifiers.Id

/**
 * Queued event structure for hook analytics delivery.
 *
 * Holds the hook identifier, the action performed and its analytics context.
 */
public data class QueuedHookAnalyticsEvent(
    val hookId: Id,
    val action: ProfilePhotoEffectCollector,
    val context: HookAnalyticsContext,
)
