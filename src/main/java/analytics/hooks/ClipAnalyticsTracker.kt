/*
 * Sends clip analytics for hook playback. Callers queue events in a bounded channel, and a
 * coroutine on the IO dispatcher drains it through an EventSender that is given this tracker.
 * openClipSession records a fresh clip session, linked to a hook session, and the current song id.
 * A second flow copies the signed-in user's id into an atomic reference whenever it changes.
 */
package analytics.hooks

import com.segment.analytics.kotlin.core.Analytics
import app.songlist.Clip
import identifiers.Id
import java.util.UUID
import app.session.config.SessionConfigRepository
import com.calvazo.android.common_analytics.hooks.HookClipAnalyticsContext
import com.calvazo.android.common_analytics.hooks.HookClipAnalyticsEvent
import audio2.VolumeLevelReader
import events.EventSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks clip analytics events for hook playback.
 *
 * Events are queued on a channel and sent from a background coroutine.
 *
 * @see HookClipAnalyticsContext
 */
public class ClipAnalyticsTracker(
    applicationScope: CoroutineScope,
    dispatcherIO: CoroutineDispatcher,
    private val analytics: Analytics,
    userSessionRepository: SessionConfigRepository,
    private val deviceVolumeProvider: VolumeLevelReader,
) : EventMarker {

    /**
     * Null until openClipSession runs; each later call replaces it with a new session.
     */
    internal val clipSession: AtomicReference<HookClipAnalyticsSession?> =
        AtomicReference(null)
    /**
     * Written only by the user-id flow in init; it becomes null when the session has no user.
     */
    private val userId: AtomicReference<String?> = AtomicReference(null)

    /** The song whose clip session is open. */
    val currentSongId: AtomicReference<Id?> = AtomicReference(null)

    /** The device volume reported with clip events. */
    internal val volumeSource: VolumeLevelReader
        get() = deviceVolumeProvider
    /**
     * Holds at most 1000 events; once the channel is full, trySend fails instead of suspending.
     */
    private val eventQueue =
        Channel<QueuedClipAnalyticsEvent>(
            1000,
        )

    init {
        // Runs for the lifetime of applicationScope, so queued events are drained off the caller's
        // thread.
        applicationScope.launch(dispatcherIO) {
            eventQueue.receiveAsFlow().collect(EventSender(this, this@ClipAnalyticsTracker, 3))
        }

        // distinctUntilChanged and the filter against userId mean the reference is written only
        // when the id really changes.
        userSessionRepository
            .state
            .filterNotNull()
            .map { it.user }
            .map { it?.id }
            .distinctUntilChanged()
            .filter { it != userId.get() }
            .onEach { userId.set(it) }
            .launchIn(applicationScope)
    }

    /**
     * Enqueues a clip analytics event for background delivery.
     */
    internal fun enqueueClipEvent(
        action: ClipAnalyticsAction,
        context: HookClipAnalyticsContext,
    ) {
        val event = QueuedClipAnalyticsEvent(
            action = action,
            context = context,
        )

        // Never suspends; when the channel is full or closed, the event is dropped without any
        // signal.
        eventQueue.trySend(event).onFailure {}
    }

    /**
     * Opens a clip session for the song behind a hook, linked to the hook session it was opened
     * from.
     */
    fun openClipSession(clip: Clip, hookSessionId: Id) {
        // Each call makes a new random UUID, so reopening the same clip still starts a distinct
        // session.
        clipSession.set(HookClipAnalyticsSession(Id(UUID.randomUUID().toString()), hookSessionId))
        currentSongId.set(clip.id)
    }

    internal fun sendClipEvent(queued: QueuedClipAnalyticsEvent) {
        val event = HookClipAnalyticsEvent(
                actionName = queued.action.value,
                context = queued.context,
            )

        // If serialization does not give a JSON object, the event is skipped and nothing is
        // tracked.
        val eventJson = kotlinx.serialization.json.Json.encodeToJsonElement(
                HookClipAnalyticsEvent.serializer(),
                event,
            ) as? JsonObject ?: return

        // Every clip event uses the same event name; the action travels inside the JSON body.
        analytics.track("App-Event", eventJson)
    }
}
