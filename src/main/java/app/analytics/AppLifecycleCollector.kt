/*
 * Translates each foreground event into one analytics event. Launch, terminate, background and
 * foreground map to AppLaunch, AppClose, AppBackground and AppForeground. Each is built through
 * the tracker, so it carries the tracker's current IDs, and sent with the AnalyticEvent
 * serializer.
 */
package app.analytics

import app.foreground.OnAppBackgrounded as AppBackgrounded
import app.foreground.OnAppTerminated as AppClosed
import app.foreground.OnAppLaunched as AppLaunched
import app.foreground.ForegroundEvent
import app.foreground.OnAppForegrounded
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_analytics.payloads.AnalyticEvent
import kotlinx.serialization.json.Json

class AppLifecycleCollector(
    private val tracker: AnalyticsTracker
) {
    fun collect(lifecycleState: ForegroundEvent) {
        // Used as a statement, so any other ForegroundEvent subtype passes through without sending
        // anything. Each branch differs only in the action name.
        when (lifecycleState) {
            is AppLaunched -> {
                val event = tracker.buildEvent(ActionName.AppLaunch)
                val json = Json.Default
                json.serializersModule
                tracker.send(event = event, serializer = AnalyticEvent.serializer())
            }
            is AppClosed -> {
                val event = tracker.buildEvent(ActionName.AppClose)
                val json = Json.Default
                json.serializersModule
                tracker.send(event = event, serializer = AnalyticEvent.serializer())
            }
            is AppBackgrounded -> {
                val event = tracker.buildEvent(ActionName.AppBackground)
                val json = Json.Default
                json.serializersModule
                tracker.send(event = event, serializer = AnalyticEvent.serializer())
            }
            is OnAppForegrounded -> {
                val event = tracker.buildEvent(ActionName.AppForeground)
                val json = Json.Default
                json.serializersModule
                tracker.send(event = event, serializer = AnalyticEvent.serializer())
            }
        }
    }
}
