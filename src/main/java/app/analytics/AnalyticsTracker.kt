/*
 * Turns app actions into analytics events stamped with the current user, anonymous and session
 * IDs. fetchSession sets or clears the user ID that later events carry, and buildEvent and
 * buildStringEvent snapshot the IDs. Every track method funnels into send, which tracks the JSON
 * object on Segment right away and then emits a compact string copy to an internal shared flow
 * from an IO coroutine. Playback events also pull IDs from playbackState.
 */
package app.analytics

import app.core2.AnalyticsIdManager
import app.foreground.AppLifecycleManager
import com.segment.analytics.kotlin.core.Analytics
import app.session.config.SessionFetcher
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_analytics.ActionType
import com.calvazo.android.common_analytics.Category
import com.calvazo.android.common_analytics.ElementType
import com.calvazo.android.common_analytics.managers.ErrorContext
import com.calvazo.android.common_analytics.managers.PlaybackAnalyticsContext
import com.calvazo.android.common_analytics.payloads.AnalyticEvent
import com.calvazo.android.common_analytics.payloads.AnalyticStringEvent
import com.calvazo.android.common_networking.remote.session.User
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * analyticsIdManager is not kept; only its two ID flows are read, at construction. scope only runs
 * the lifecycle collection.
 */
class AnalyticsTracker(
    private val scope: CoroutineScope,
    private val analytics: Analytics,
    analyticsIdManager: AnalyticsIdManager,
    private val statsigManager: StatsigManager,
) : AnalyticsManager, SessionFetcher {

    /**
     * Null until fetchSession gets a user with an ID, and set back to null when it gets none;
     * events built meanwhile carry a null userId.
     */
    private val userIdFlow = MutableStateFlow<String?>(null)
    /**
     * Starts with a random song-session ID and no clip, so playback events sent before any update
     * still carry a song-session ID.
     */
    override val playbackState = MutableStateFlow(PlaybackAnalyticsState(UUID.randomUUID().toString(), null, null, null))

    private val analyticsIdFlow = analyticsIdManager.analyticsIdFlow
    private val sessionIdFlow = analyticsIdManager.sessionIdFlow

    /**
     * Has no replay or buffer, so a string emitted while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<String>()

    override suspend fun fetchSession(
        user: User?,
    ) {
        // A user whose id is null takes the same path as no user at all.
        val userId = user?.id
        if (userId == null) {
            // No signed-in user: start over with a fresh anonymous identity.
            val sessionId = UUID.randomUUID().toString()
            analytics.reset()
            userIdFlow.value = null
        } else {
            analytics.identify(userId)
            userIdFlow.value = userId
        }
    }

    /** Sends the app's launch, background, foreground and close events as they happen. */
    override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) {
        val collector = AppLifecycleCollector(this)
        // Each call starts another collection in scope, so calling this twice sends each lifecycle
        // event twice. Collection stops when scope is cancelled.
        appLifecycleManager.state.onEach { collector.collect(it) }.launchIn(scope)
    }

    /**
     * Reads the ID flows' values at the moment of the call, so an event built before fetchSession
     * keeps a null userId even if it is sent later.
     */
    fun buildEvent(name: ActionName): AnalyticEvent = AnalyticEvent(
        actionName = name,
        userId = userIdFlow.value,
        anonymousId = analyticsIdFlow.value,
        sessionId = sessionIdFlow.value,
    )

    fun buildStringEvent(name: String): AnalyticStringEvent = AnalyticStringEvent(
        actionName = name,
        userId = userIdFlow.value,
        anonymousId = analyticsIdFlow.value,
        sessionId = sessionIdFlow.value,
    )

    /**
     * Throws IllegalArgumentException when the serializer yields anything but a JSON object,
     * before Segment sees the event.
     */
    fun <T> send(event: T, serializer: KSerializer<T>) {
        val json = Json.Default
        val element = json.encodeToJsonElement(serializer, event)
        val trimmingJson = Json(Json.Default) {
            encodeDefaults = false
            prettyPrint = false
        }
        require(element is JsonObject) { "Properties must serialize to a JsonObject" }
        // Every event reaches Segment under this one name; the action name travels inside the
        // properties.
        analytics.track("App-Event", element)
        // Runs on a fresh scope rather than scope, so cancelling scope does not stop it, and send
        // returns before the string is emitted.
        CoroutineScope(Dispatchers.IO).launch {
            trimmingJson.serializersModule
            val jsonString = trimmingJson.encodeToString(JsonObject.serializer(), element)
            eventChannel.emit(jsonString)
        }
    }

    override fun trackScreenVisit(screenName: String?) {
        if (statsigManager.isEnabled(FeatureGate.NEW_LOGGING)) {
            if (screenName != null) {
                // For example, screenName "Home" gives "Home_viewed"; with the gate on, a null
                // name sends nothing.
                val event = buildStringEvent("${screenName}_viewed")
                val json = Json.Default
                json.serializersModule
                send(event, AnalyticStringEvent.serializer())
            }
            return
        }

        // With the gate off, every visit uses ScreenVisit with the screen in source, and "UNKNOWN"
        // for null.
        val event = buildEvent(ActionName.ScreenVisit).copy(source = screenName ?: "UNKNOWN")
        val json = Json.Default
        json.serializersModule
        send(event, AnalyticEvent.serializer())
    }

    override fun trackEvent(
        eventName: String,
        source: String,
        target: String?,
        elementType: String?,
        elementId: String?,
        properties: String?,
    ) {
        // target is stored in the method field, and properties goes unparsed into context.
        val event = buildStringEvent(eventName).copy(
            elementType = elementType,
            elementId = elementId,
            context = properties,
            source = source,
            method = target
        )

        val json = Json.Default
        json.serializersModule
        send(event, AnalyticStringEvent.serializer())
    }

    override fun trackEffect(
        effectName: String,
        source: String,
        elementType: String?,
        elementId: String?,
        properties: String?,
    ) {
        val event = buildStringEvent(effectName).copy(
            elementType = elementType,
            elementId = elementId,
            context = properties,
            source = source
        )
        val json = Json.Default
        json.serializersModule
        send(event, AnalyticStringEvent.serializer())
    }

    override fun trackGenerationFailure(error: String) {
        val event = buildEvent(ActionName.GenerationFailed)
        val json = Json.Default
        json.serializersModule
        // ErrorContext is encoded to a JSON string, so context holds text rather than a nested
        // object.
        send(event.copy(
            context = json.encodeToString(ErrorContext.serializer(), ErrorContext(error))
        ), AnalyticEvent.serializer())
    }

    fun trackPlaybackEvent(
        name: ActionName,
        intervalInfo: Interval? = null,
    ) {
        val event = buildEvent(name)

        val elementType = ElementType.None
        val clipIdentifier = playbackState.value.playingClipId
        val actionCategory = Category.AudioPlayer
        val elementCategory = ActionType.Event
        val playingClip = playbackState.value

        val interval = intervalInfo

        // Interval times are divided by 1000 below: start 1500 and end 4000 give 1.5, 4.0 and a
        // duration of 2.5. Without an interval, all three are null.
        val intervalStart = interval?.startTime
        val intervalEnd = interval?.endTime
        val intervalDuration = if (interval != null) interval.endTime - interval.startTime else null
        val playbackContext = PlaybackAnalyticsContext(
            playingClip.songSessionId,
            playingClip.previousSongSessionId,
            intervalStart?.let { it.toDouble() / 1000 },
            intervalEnd?.let { it.toDouble() / 1000 },
            intervalDuration?.let { it.toDouble() / 1000 },
            playingClip.playingClipIsOwned,
        )

        val json = Json.Default
        json.serializersModule
        // Always tagged Event, AudioPlayer and ElementType.None, with the playing clip ID,
        // possibly null, as elementId.
        send(event = event.copy(
            actionType = elementCategory,
            elementType = elementType,
            category = actionCategory,
            elementId = clipIdentifier,
            context = json.encodeToString(PlaybackAnalyticsContext.serializer(), playbackContext)
        ), AnalyticEvent.serializer())
    }
}
