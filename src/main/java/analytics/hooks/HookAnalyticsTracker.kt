package analytics.hooks

import com.segment.analytics.kotlin.core.Analytics
import analytics.hooks.HookAnalyticsEvent as HookAnalyticsAction
import app.hooks.LocalHookData
import app.session.config.SessionConfigRepository
import com.calvazo.android.common_analytics.ElementType
import com.calvazo.android.common_analytics.hooks.HookAnalyticsContext
import com.calvazo.android.common_analytics.hooks.HookAnalyticsEvent
import audio2.VolumeLevelReader
import events.EventSender
import identifiers.Id
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Tracks hook-based analytics events and manages hook analytics sessions.
 *
 * Events are queued on a channel and sent from a background coroutine.
 */
public class HookAnalyticsTracker(
    applicationScope: CoroutineScope,
    dispatcherIO: CoroutineDispatcher,
    private val analytics: Analytics,
    userSessionRepository: SessionConfigRepository,
    private val deviceVolumeProvider: VolumeLevelReader,
) : HookEventTracker {

    private val currentSession: AtomicReference<HookAnalyticsSession?> = AtomicReference(null)
    private val userId: AtomicReference<String?> = AtomicReference(null)
    private val eventFlow: MutableSharedFlow<QueuedHookAnalyticsEvent> = MutableSharedFlow()
    /**
     * Bounded queue of 1000 events. It decouples callers from delivery.
     */
    private val eventQueue = Channel<QueuedHookAnalyticsEvent>(1000)

    init {
        applicationScope.launch(dispatcherIO) {
            // Delivery runs for the life of applicationScope on the IO dispatcher. The consumer
            // drains the channel as a flow.
            eventQueue.receiveAsFlow().collect(EventSender(this, this@HookAnalyticsTracker, 2))
        }

        // Keeps userId in step with the signed-in user. It holds null while no user is present,
        // and it is written only when the value actually changes.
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
     * Creates a hook analytics context for playback and state tracking.
     *
     * @param hook The hook data
     * @param elapsed Elapsed time in the hook
     * @param playerPosition Current player position
     * @param isPlaying Whether the hook is currently playing
     * @param backgroundClipId Optional background clip ID
     *
     * @return Typed context for analytics or null if no current session
     */
    public fun createHookContext(
        hook: LocalHookData,
        hookStartPositionMs: Duration,
        hookEndPositionMs: Duration,
        isMuted: Boolean,
        backgroundClipId: String? = null,
    ): HookAnalyticsContext? {
        // Without a started session there is no context. startNewSession must run before any
        // context can be built.
        val session = currentSession.get() ?: return null
        // Compares against the most recently observed user id.
        val isCreator = hook.creator.userId.value == userId.get()

        return HookAnalyticsContext(
            hookStartPositionMs.toDouble(DurationUnit.SECONDS),
            hookEndPositionMs.toDouble(DurationUnit.SECONDS),
            (hookEndPositionMs - hookStartPositionMs).toDouble(DurationUnit.SECONDS).let { if (it < 0) 0.0 else it },
            session.hookSessionId.value,
            session.previousHookSessionId?.value,
            backgroundClipId,
            deviceVolumeProvider.getVolumeLevel(),
            "android",
            isCreator,
            null,
            hook.recommendationItemId?.value,
            isMuted,
        )
    }

    /**
     * Enqueues a hook analytics event.
     *
     * Events are queued and sent asynchronously to avoid blocking the caller.
     *
     * @param hookId The identifier of the hook
     * @param action The action performed
     * @param context The analytics context for the event
     */
    public fun enqueueHookEvent(
        hookId: String,
        action: HookAnalyticsAction,
        context: HookAnalyticsContext,
    ) {
        val event = QueuedHookAnalyticsEvent(Id(hookId), action, context)
        // trySend never suspends. When the queue holds 1000 pending events, the new event is
        // dropped without notice.
        eventQueue.trySend(event).onFailure { }
    }

    /**
     * Creates a new hook analytics session with the previous session linked.
     *
     * Generates a new session ID and updates the session reference for subsequent events.
     * The new session's previousHookSessionId is set to the current session's ID.
     */
    public fun startNewSession() {
        // Each new session records the one it replaces, so sessions form a chain. The first
        // session has a null previous id.
        val previous = currentSession.get()
        currentSession.set(
            HookAnalyticsSession(
                hookSessionId = Id(UUID.randomUUID().toString()),
                previousHookSessionId = previous?.hookSessionId
            )
        )
    }

    /**
     * The current hook session's id, or null before the first hook has played.
     */
    public fun currentHookSessionId(): Id? = currentSession.get()?.hookSessionId

    /**
     * The first play since start: a hook session is opened, then the play is logged from zero.
     */
    public fun playNewHook(hook: LocalHookData, isMuted: Boolean) {
        startNewSession()
        logPlay(hook, HookAnalyticsAction.PlayNewHook, Duration.ZERO, Duration.ZERO, isMuted, null)
    }

    public fun playHook(hook: LocalHookData, pausePosition: Duration, playPosition: Duration, isMuted: Boolean) =
        logPlay(hook, HookAnalyticsAction.PlayHook, pausePosition, playPosition, isMuted, null)

    public fun tapTabPlayHook(hook: LocalHookData, pausePosition: Duration, playPosition: Duration, isMuted: Boolean) =
        logPlay(hook, HookAnalyticsAction.TapTabPlayHook, pausePosition, playPosition, isMuted, null)

    /**
     * A play after the song's clip player was closed; the clip session it came from is linked.
     */
    public fun clipPlayPlayHook(
        hook: LocalHookData,
        pausePosition: Duration,
        playPosition: Duration,
        isMuted: Boolean,
        previousClipSessionId: Id,
    ) = logPlay(hook, HookAnalyticsAction.ClipPlayPlayHook, pausePosition, playPosition, isMuted, previousClipSessionId.value)

    private fun logPlay(
        hook: LocalHookData,
        action: HookAnalyticsAction,
        pausePosition: Duration,
        playPosition: Duration,
        isMuted: Boolean,
        previousClipSessionId: String?,
    ) {
        createHookContext(hook, pausePosition, playPosition, isMuted, previousClipSessionId)?.let {
            enqueueHookEvent(hook.hookId, action, it)
        }
    }

    /**
     * Runs on the queue consumer, not on the caller's thread. The user id is read at send time,
     * not at enqueue time.
     */
    internal fun sendHookEvent(queued: QueuedHookAnalyticsEvent) {
        val event = HookAnalyticsEvent(
            actionName = queued.action.value,
            userId = userId.get() ?: return,
            elementType = ElementType.Hooks,
            elementId = queued.hookId.value,
            context = queued.context
        )

        val eventJson = kotlinx.serialization.json.Json.encodeToJsonElement(
            HookAnalyticsEvent.serializer(),
            event
        ) as? JsonObject ?: return

        // Hook events are reported under the shared "App-Event" name. The action type in the
        // payload tells them apart.
        analytics.track("App-Event", eventJson)
    }
}
