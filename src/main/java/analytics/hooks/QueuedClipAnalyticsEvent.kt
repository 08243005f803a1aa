package analytics.hooks

import com.calvazo.android.common_analytics.hooks.HookClipAnalyticsContext

/**
 * Internal queued event structure for clip analytics delivery.
 * Holds the action and its context.
 */
internal data class QueuedClipAnalyticsEvent(
    val action: ClipAnalyticsAction,
    val context: HookClipAnalyticsContext,
)
