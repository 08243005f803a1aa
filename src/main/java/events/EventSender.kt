package events

import analytics.hooks.ClipAnalyticsTracker
import analytics.hooks.HookAnalyticsTracker
import analytics.hooks.QueuedClipAnalyticsEvent
import analytics.hooks.QueuedHookAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of an analytics tracker's queue: kind 2 sends hook events, any other kind clip events.
 */
class EventSender(
    private val scope: CoroutineScope,
    private val tracker: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> (tracker as HookAnalyticsTracker).sendHookEvent(value as QueuedHookAnalyticsEvent)
            else -> (tracker as ClipAnalyticsTracker).sendClipEvent(value as QueuedClipAnalyticsEvent)
        }
    }
}
