/*
 * Runs one of many small deferred actions, chosen by the integer kind when run is called, and
 * casts the three captured values to the types that branch expects. The general constructor takes
 * the kind and the values directly. Each typed constructor fixes the kind (7, 9, 18, 21 or 13) and
 * places its arguments in the receiver, argument and extra slots that branch reads. The branches
 * cover result chaining, camera and effect request processing, player analytics, media session
 * commands, work completion bookkeeping, recorder surface handling and audio callback
 * registration. All four fields are read-only, so any shared state lives in the captured objects,
 * and captured values of the wrong type for a kind fail with a cast exception only when run
 * executes.
 */
package app.task

import session.BridgeTask
import session.CallbackExecutor
import session.CommandResult
import session.CommandSet
import session.ControllerClient
import session.ControllerFacade
import session.ControllerRecord
import session.CustomCommand
import session.Factory
import session.LibraryResults
import session.LibrarySessionStub
import session.MediaButtonDispatcher
import session.MetadataConverter
import session.PlayerNotifier
import session.PlayerTask
import session.ResultListener
import session.ResultMapper
import session.ResultSender
import session.SessionCore

import analytics.AnalyticsHub
import analytics.ListenerTask
import analytics.SurfaceControls
import audio.AudioCapture
import callbacks.SharedCallback
import camera.CameraStage
import camera.EncoderSession
import camera.OutputEntry
import collect.FrozenList
import collect.FrozenListBuilder
import common.Holder
import common.PlayerTaskContext
import compat.ReplyHandle
import concurrent.CompleterFuture
import concurrent.ResultCompleter
import core.RequestBundle
import core.SurfaceOrder
import diagnostics.Diagnostics
import drm.EventTarget
import drm.SessionErrorListener
import effects.EffectStage
import encoder.EncoderSetup
import executor.OrderedExecutor
import frames.FrameTask
import futures.AsyncMapper
import futures.AsyncResult
import futures.CallbackListener
import futures.CancelledState
import futures.InlineExecutor
import futures.SettableResult
import futures.Threads
import futureutil.FailedResult
import futureutil.FutureHelpers
import graphics.Transactions
import listeners.SessionCallback
import logging.CommandLogger
import media.MediaDetails
import media.MediaEntry
import media.PeriodDetails
import player.PlayerBridge
import player.PlayerCore
import player.PlayerEventRelay
import player.PlayerResult
import recording.MediaSettings
import recording.SessionResolver
import recording.SurfaceListener
import recording.SurfaceOrderHandler
import recording.VideoRecorder
import renderer.PlaybackHandler
import source.PeriodKey
import states.StateNames
import surface.CompletionCallback
import sync.SyncGroups
import toolbar.ActionModeCallback
import toolbar.ToolbarCloser
import toolbar.ToolbarHost
import toolbar.ToolbarMenu
import tracking.Ordinals
import tracking.PeriodTracker
import util.Checks
import util.LogUtil
import util.MediaUtils
import work.ExecutionListener
import work.StartToken
import work.WorkProcessor
import work.WorkRunner
import worklog.RunExtras
import worklog.WorkLog
import workspec.WorkSpecs

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.ActionMode
import android.view.AttachedSurfaceControl
import android.view.KeyEvent
import android.view.SurfaceView
import android.widget.ListView
import android.window.SurfaceSyncGroup

import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.google.android.gms.internal.measurement.d2_2
import com.google.android.gms.internal.measurement.z1_2

import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// Runnable whose action is selected by kind; receiver, argument and extra are the captured values.
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run; any value not matched by 0 through 28 falls into the final
     * audio-capture branch.
     */
    val kind: Int
    val receiver: Any?
    val argument: Any?
    val extra: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?, extra: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.extra = extra
    }

    /**
     * Stores the stage as receiver, the request as argument and the completer as extra, matching
     * what branch 7 casts them to.
     */
    constructor(stage: CameraStage, request: RequestBundle, completer: ResultCompleter) {
        this.kind = 7
        val map = Collections.emptyMap<Any, Any>()
        this.receiver = stage
        this.argument = request
        this.extra = completer
    }

    /**
     * Same slot layout as the camera constructor, for branch 9, which reads an effect stage
     * instead.
     */
    constructor(stage: EffectStage, request: RequestBundle, completer: ResultCompleter) {
        this.kind = 9
        val map = Collections.emptyMap<Any, Any>()
        this.receiver = stage
        this.argument = request
        this.extra = completer
    }

    /**
     * Stores the stub, controller and reply in the slots branch 18 reads; the reply is only sent
     * there when the controller is refused.
     */
    constructor(stub: LibrarySessionStub, controller: ControllerRecord, reply: ReplyHandle, label: String?) {
        this.kind = 18
        this.receiver = stub
        this.argument = controller
        this.extra = reply
    }

    /**
     * The client, not the facade, becomes the receiver, because branch 21 casts receiver to
     * ControllerClient and argument to the action name.
     */
    constructor(facade: ControllerFacade, client: ControllerClient, action: String, extras: Bundle) {
        this.kind = 21
        this.receiver = client
        this.argument = action
        this.extra = extras
    }

    /**
     * Branches 12 and 13 share code: the flag is read before the block runs, so setting it to true
     * beforehand skips the block and leaves the completer untouched.
     */
    constructor(cancelled: AtomicBoolean, completer: ResultCompleter, block: Function0<*>) {
        this.kind = 13
        this.receiver = cancelled
        this.argument = completer
        this.extra = block
    }

    override fun run() {
        when (this.kind) {
            // The previous observer is optional: when it is null the first call is skipped, while
            // the next observer is always passed on, even if it is null.
            0 -> {
                val holder = this.receiver as Holder
                val previous = (this.argument as StateObserver?)
                val next = this.extra as StateObserver?
                val liveData = holder.value as androidx.lifecycle.D_2<*>
                previous?.let {
                    liveData.g(previous)
                }
                liveData.d(next)
            }

            // Links input to output. A cancelled input cancels output without interruption, a
            // failed input passes on its failure, and a successful value goes through the mapper,
            // whose returned result the output then follows.
            1 -> {
                val input = this.receiver as AsyncResult
                val output = this.argument as SettableResult
                val mapper = this.extra as AsyncMapper

                val value = try {
                    z1_2.x(input)
                } catch (e: CancellationException) {
                    output.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // Unwraps the execution failure so output carries the original cause; if the
                    // exception has no cause, the wrapper itself is used.
                    output.setException(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    output.setException(e)
                    return
                } catch (e: Error) {
                    output.setException(e)
                    return
                }

                try {
                    output.setFuture(mapper.apply(value))
                } catch (t: Throwable) {
                    // A throw from the mapper itself, or from setFuture, also lands on output, so
                    // output is settled on every path.
                    output.setException(t)
                }
            }

            // The task runs only while the result is not cancelled. If the task throws, set is
            // never reached and the result takes the exception instead.
            2 -> {
                val result = this.receiver as SettableResult
                val task = this.argument as ListenerTask
                val commandResult = this.extra as CommandResult?
                try {
                    if (result.value !is CancelledState) {
                        task.run()
                        result.set(commandResult)
                    }
                } catch (t: Throwable) {
                    result.setException(t)
                }
            }

            3 -> {
                val host = this.receiver as ToolbarHost
                // Type 1 is the platform's floating action mode. The returned mode is stored even
                // when it is null, so actionMode stays in step with the last request.
                val mode: ActionMode? = host.view.startActionMode(ActionModeCallback((this.argument) as ToolbarMenu), 1)
                host.actionMode = mode

                // A null mode means no action mode was started, so the closer runs to dismiss the
                // toolbar instead of leaving it open.
                if (mode == null) {
                    (this.extra as ToolbarCloser).close()
                }
            }

            // Rebuilds the period queue from the builder, for example a snapshot [A, B] with extra
            // C gives queue [A, B], playing A and reading C.
            4 -> {
                val bridge = this.receiver as PlayerBridge

                val snapshot = (this.argument as FrozenListBuilder).build()

                val hub = bridge.analytics
                val player: PlayerCore = hub.player
                val tracker: PeriodTracker = hub.periodTracker
                tracker.queue = FrozenList.copyOf(snapshot)
                // For an empty snapshot, playing and reading keep their earlier values while the
                // queue becomes empty.
                if (!snapshot.isEmpty()) {
                    tracker.playing = snapshot.get(0) as PeriodKey?
                    tracker.reading = (this.extra as PeriodKey)
                }

                // The current period is resolved only when none is set yet; an existing value is
                // kept and only refreshed by update below.
                if (tracker.current == null) {
                    tracker.current = PeriodTracker.resolveCurrent(
                        player,
                        tracker.queue as FrozenList,
                        tracker.playing as PeriodKey?,
                        tracker.period as PeriodDetails?
                    )
                }

                // Runs last so the tracker sees the queue and keys assigned above when it reads
                // the player's timeline.
                tracker.update(player.currentTimeline())
            }

            5 -> {
                val relay = this.receiver as PlayerEventRelay
                val hub = (relay.owner.analyticsCollector as AnalyticsHub)
                // The pair's first value is passed as an Int and its second as a period key,
                // together with the error captured in extra.
                val pair = this.argument as Pair<*, *>
                hub.onSessionError(
                    pair.first as Int?,
                    pair.second as PeriodKey?,
                    this.extra as Exception?
                )
            }

            // Exactly one of the two runnables runs: argument while the stage is enabled, extra
            // otherwise.
            6 -> {
                if ((this.receiver as CameraStage).enabled) {
                    (this.argument as Runnable).run()
                } else {
                    (this.extra as Runnable).run()
                }
            }

            // The completer is settled with null after processing succeeds. Only a
            // RuntimeException is routed to it; other throwables propagate and leave it unsettled.
            7 -> {
                val request = this.argument as RequestBundle?
                val map = Collections.emptyMap<Any, Any>()
                val completer = this.extra as ResultCompleter
                val stage = (this.receiver) as CameraStage
                try {
                    stage.processor.process(request)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            8 -> {
                (this.receiver as android.support.v4.media.session.n_2).o(this.argument as OutputEntry, this.extra as Map.Entry<*, *>)
            }

            // Mirrors branch 7 for the effect stage, with the same rule that only a
            // RuntimeException reaches the completer.
            9 -> {
                val request = this.argument as RequestBundle?
                val map = Collections.emptyMap<Any, Any>()
                val completer = this.extra as ResultCompleter
                val stage = (this.receiver) as EffectStage
                try {
                    stage.processor.process(request)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            // Same either-or choice as branch 6, decided by the effect stage's enabled flag.
            10 -> {
                if ((this.receiver as EffectStage).enabled) {
                    (this.argument as Runnable).run()
                } else {
                    (this.extra as Runnable).run()
                }
            }
            // The handler is the context's target, and it receives the media entry together with a
            // player result that may be null.
            11 -> {
                val context = this.receiver as PlayerTaskContext
                val playerResult = this.extra as PlayerResult?
                val deviceTag = MediaUtils.deviceTag
                (context.target as PlaybackHandler).handle(this.argument as MediaEntry?, playerResult)
            }

            // The flag is read only once, so a cancellation after this check does not stop the
            // callable, and its value or throwable still settles the completer.
            12, 13 -> {
                val completer = this.argument as ResultCompleter
                val callable = this.extra as Function0<*>
                if (!(this.receiver as AtomicBoolean).get()) {
                    try {
                        completer.set(callable.invoke())
                    } catch (t: Throwable) {
                        completer.setException(t)
                    }
                }
            }
            14 -> {
                val processor = this.receiver as WorkProcessor
                val future = this.argument as CompleterFuture
                val runner = this.extra as WorkRunner
                var reschedule = true
                try {
                    // Blocks until the delegate finishes and takes its Boolean as the reschedule
                    // decision.
                    reschedule = future.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                    // Ignored; reschedule stays true.
                } catch (e: ExecutionException) {
                    // Ignored; reschedule stays true.
                }
                // The lookup, removal and listener notification all happen under the processor's
                // lock, so they are ordered against other changes to running work.
                synchronized(processor.lock) {
                    val workKey = WorkSpecs.keyOf(runner.workSpec)
                    val workSpecId = workKey.workSpecId
                    val currentEnqueued = processor.getRunningWork(workSpecId)
                    // Identity comparison: the entry is removed only if it is still this runner,
                    // so a newer runner registered under the same id stays in place.
                    if (currentEnqueued === runner) {
                        processor.removeRunningWork(workSpecId)
                    }
                    WorkLog.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Each listener receives the work key and the reschedule flag while the lock
                    // is still held.
                    val listenerIterator: Iterator<*> = processor.executionListeners.iterator()
                    while (listenerIterator.hasNext()) {
                        (listenerIterator.next() as ExecutionListener).onExecuted(workKey, reschedule)
                    }
                }

            }
            // Unwraps the processor from the holder and starts work with the captured token and
            // extras, either of which may be null.
            15 -> {
                (this.receiver as Holder).let {
                    (it.value as WorkProcessor).startWork(this.argument as StartToken?, this.extra as RunExtras?)
                }
            }
            // The listener receives the target's window index and period key together with the
            // captured error.
            16 -> {
                val target = this.receiver as EventTarget
                target.let {
                    val listener = this.argument as SessionErrorListener
                    val error = this.extra as Exception?
                    listener.onSessionError(it.windowIndex, it.periodKey, error)
                }
            }

            // If fetching the bitmap is cancelled or fails, the problem is logged and the bitmap
            // is treated as null, so metadata is still converted and set without artwork.
            17 -> {
                val source = this.receiver as AsyncResult
                val bitmap = try {
                    z1_2.x(source) as Bitmap?
                } catch (e: CancellationException) {
                    LogUtil.warn("MLSLegacyStub", "failed to get bitmap", e)
                    null
                } catch (e: ExecutionException) {
                    LogUtil.warn("MLSLegacyStub", "failed to get bitmap", e)
                    null
                }

                // Other exceptions from the fetch propagate past these catches, and in that case
                // the output result is never set.
                val result = MetadataConverter.toLegacy(this.extra as MediaDetails?, bitmap)
                (this.argument as SettableResult).set(result)
            }

            // A refused controller gets a null reply right away. An allowed one is marked active,
            // and its result chain is built, passed to the session callback on the session's
            // executor, and mapped before being sent.
            18 -> {
                val stub = this.receiver as LibrarySessionStub
                val gate = stub.commandGate
                val controller = this.argument as ControllerRecord
                val allowed = gate.isAllowed(controller, 50004)
                val reply = this.extra as ReplyHandle
                if (!allowed) {
                    reply.send(null)
                } else {
                    val session = stub.session
                    session.markActive(controller)
                    // Throws if the session has no callback, before any result is created or any
                    // reply is sent.
                    Objects.requireNonNull(session.callback)
                    val ready = z1_2.z(LibraryResults.ofError(-6))
                    // The listener runs on the session's callback executor, while the mapped
                    // result's sender below runs inline on whichever thread completes it.
                    ready.addListener(ResultListener(session, ready, controller, 0), CallbackExecutor(session, 0))
                    val mapped = MediaUtils.chain(ready, ResultMapper(stub, 0))
                    mapped.addListener(ResultSender(mapped, reply, 0), InlineExecutor.INSTANCE)
                }
            }
            // A refused controller is silently ignored here; unlike branch 18, no reply is sent.
            19 -> {
                val stub = this.receiver as LibrarySessionStub
                val controller = this.argument as ControllerRecord
                if (stub.commandGate.isAllowed(controller, 50002)) {
                    stub.session.onSubscribeRequest(controller, this.extra as String?)
                }

            }
            // The identity must be non-null, and it is checked before either subscription
            // structure is touched, so a failure leaves both unchanged.
            20 -> {
                val session = this.receiver as SessionCore
                val controller = this.argument as ControllerRecord

                val identity = controller.identity
                Objects.requireNonNull(identity)

                val key = this.extra as String?
                session.subscriptions.b(key, controller)
                session.subscriptionKeys.b(identity, key)
            }
            // Looks for the first available custom command with code 0 whose action equals the
            // requested one; a disconnected controller offers CommandSet.EMPTY, so nothing matches
            // and nothing is sent.
            21 -> {
                val client = this.receiver as ControllerClient
                client.let {
                    it.verifyApplicationThread()
                    val impl = it.impl
                    val commands = if (!impl.isConnected()) CommandSet.EMPTY else impl.availableCommands()

                    val action = this.argument as String?
                    var match: CustomCommand? = null
                    val iterator = commands.commands.commandIterator()
                    while (iterator.hasNext()) {
                        val command = iterator.next() as CustomCommand
                        // Equality is checked with ==, so a null action only matches a command
                        // whose action is also null.
                        if (command.code == 0 && command.action == action) {
                            match = command
                            break
                        }
                    }
                    if (null != match) {
                        it.verifyApplicationThread()
                        // Availability is read again from the controller before sending, and
                        // sending happens only if the matched command is still present.
                        val available: CommandSet = if (!impl.isConnected()) CommandSet.EMPTY else impl.availableCommands()
                        if (available.commands.contains(match)) {
                            val extras = this.extra as Bundle?
                            val command = CustomCommand(extras, action)
                            val bundle = Bundle.EMPTY
                            it.verifyApplicationThread()
                            // When disconnected, an already completed CommandResult(-100) replaces
                            // the send, so the logger listener is attached on both paths.
                            val result: AsyncResult = if (impl.isConnected()) {
                                impl.sendCustomCommand(command)
                            } else {
                                z1_2.z(CommandResult(-100))
                            }


                            val logger = CommandLogger(action, 0.toByte())
                            val executor = InlineExecutor.INSTANCE
                            result.addListener(
                                CallbackListener(0, result, logger),
                                executor
                            )
                        }
                    }
                }
            }
            // A media-button controller has the key event handled directly. Any other controller
            // is forwarded through the legacy bridge, which needs both a remote user and a bridge.
            22 -> {
                val dispatcher = this.receiver as MediaButtonDispatcher
                val session = dispatcher.session as SessionCore
                val controller = this.argument as ControllerRecord
                if (session.isMediaButtonController(controller)) {
                    session.handleMediaButton(this.extra as KeyEvent?, false, false)
                } else {
                    val remoteUser = controller.remoteUser
                    Objects.requireNonNull(remoteUser)
                    val bridge = session.legacyBridge
                    Objects.requireNonNull(bridge)
                    bridge.dispatchToController(1, BridgeTask(bridge, 7), remoteUser, true)
                }
                // Reached only if no requireNonNull above throws; otherwise pendingTask keeps its
                // old value.
                dispatcher.pendingTask = null
            }
            23 -> {
                (this.receiver as SessionCore).let {
                    // A released session gets nothing; otherwise the player state and the captured
                    // task go to PlayerNotifier.
                    if (!it.isReleased()) {
                        val playerState = it.playerState
                        val factory = this.argument as Factory
                        val result = this.extra as PlayerTask?
                        PlayerNotifier.dispatch(playerState, result)
                    }
                }
            }
            24 -> {
                val fragment = this.receiver as BrazeFeedFragment
                val event = this.argument as FeedUpdatedEvent
                fragment.let {
                    BrazeFeedFragment.m(this.extra as ListView, event, fragment)
                }
            }
            // A previous surface order that is still unserviced is told that no surface will come,
            // so it is not left waiting when it is replaced.
            25 -> {
                val recorder = this.receiver as VideoRecorder
                val current = recorder.surfaceOrder
                if (current != null && !current.isServiced()) {
                    recorder.surfaceOrder.willNotProvideSurface()
                }
                val surfaceOrder = this.argument as SurfaceOrder?
                recorder.surfaceOrder = surfaceOrder
                val timeSource = this.extra as TimeSource?
                recorder.timeSource = timeSource
                // Configures with the same order and time source just stored on the recorder.
                recorder.configure(surfaceOrder, timeSource, true)
            }
            // A serviced order is always ignored. Otherwise the encoder session state decides:
            // ordinals 0, 2 and 4 proceed; 1 and 3 proceed unless the session already holds this
            // same order, so for example state 3 with the identical order logs a warning.
            26 -> {
                val handler = this.receiver as SurfaceOrderHandler
                val order = this.argument as SurfaceOrder
                val serviced = order.isServiced()
                val recorder = handler.recorder as VideoRecorder

                var ignore = true
                if (!serviced) {
                    val session = recorder.encoderSession
                    when (Ordinals.of(session.state)) {
                        0, 2, 4 -> ignore = false
                        1, 3 -> ignore = session.surfaceOrder === order
                        else -> throw IllegalStateException("State " + StateNames.describe(session.state) + " is not handled")
                    }
                }

                if (!ignore) {
                    val encoderFactory = recorder.encoderFactory
                    val executor: Executor = recorder.executor
                    val sequentialExecutor = recorder.sequentialExecutor
                    val newSession = EncoderSession(encoderFactory, sequentialExecutor, executor)
                    val settings = VideoRecorder.currentValue(recorder.mediaSpec) as MediaSettings
                    val profile = recorder.encoderProfile
                    val configured: AsyncResult
                    // A fresh session is expected to be in ordinal 0; any other state produces a
                    // failed result instead of configuring.
                    if (Ordinals.of(newSession.state) != 0) {
                        val message = "configure() shouldn't be called in " + StateNames.describe(newSession.state)
                        configured = FailedResult(IllegalStateException(message), 1)
                    } else {
                        // The state is set to 2 and the order is attached before the ready,
                        // release and setup results are created from the session.
                        newSession.state = 2
                        newSession.surfaceOrder = order
                        Diagnostics.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession)
                        newSession.readyFuture = d2_2.r(SessionResolver(newSession, 0))
                        newSession.releaseFuture = d2_2.r(SessionResolver(newSession, 1))
                        val timeSource = this.extra as TimeSource?
                        val setup = d2_2.r(EncoderSetup(newSession, order, timeSource, profile, settings, 2))
                        FutureHelpers.addCallback(setup, SharedCallback(newSession, 12), newSession.executor as OrderedExecutor)
                        configured = FutureHelpers.detach(setup)
                    }
                    // The recorder adopts the new session even when configured is a failure, and
                    // SessionCallback learns the outcome on the sequential executor.
                    recorder.encoderSession = newSession
                    FutureHelpers.addCallback(configured, SessionCallback(13, handler, newSession), sequentialExecutor)
                    // Returning here skips the warning, which is logged only for ignored requests.
                    return
                }

                Diagnostics.warn(
                    "Recorder",
                    "Ignore the SurfaceRequest $order isServiced: ${order.isServiced()} VideoEncoderSession: ${recorder.encoderSession} has been configured with a persistent in-progress recording."
                )
            }
            // Must run on the main thread. The cancelled flag is set before the listener is
            // removed from both the surface state's listeners and the update listeners.
            27 -> {
                Diagnostics.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread())

                (this.receiver as AtomicBoolean).set(true)
                val listener = (this.extra as SurfaceListener?)
                val host: SurfaceHost = (this.argument as PreviewHost)
                (host.surfaceState.listeners as ArrayList<Any?>).remove(listener)
                host.updateListeners.remove(listener)
            }
            // Nothing happens without a root surface control; in that case the frame task does not
            // run and no sync group is created.
            28 -> {
                val callback = this.receiver as SharedCallback
                callback.let {
                    val rootSurfaceControl: AttachedSurfaceControl? = (this.argument as SurfaceView).rootSurfaceControl

                    if (rootSurfaceControl != null) {
                        val syncGroup: SurfaceSyncGroup = SyncGroups.create()
                        callback.syncGroup = syncGroup
                        // The sync group is stored on the callback before the root control is
                        // added, and Checks.check requires the add to have succeeded before the
                        // frame task runs and the transaction is applied.
                        val added = syncGroup.add(rootSurfaceControl, CompletionCallback(3))
                        Checks.check(added)
                        (this.extra as FrameTask).run()
                        SurfaceControls.applyTransaction(
                            rootSurfaceControl,
                            Transactions.create()
                        )
                    }
                }
            }
            else -> {
                (this.receiver as AudioCapture).let { capture ->
                    val state = Ordinals.of(capture.state)
                    // A callback can only be registered in state ordinal 0. Ordinals 1 and 2 throw
                    // an AssertionError, and any other ordinal leaves the capture unchanged.
                    when (state) {
                        0 -> {
                            // The executor and the callback holder are replaced together, and
                            // either may be null.
                            capture.callbackExecutor = this.argument as OrderedExecutor?
                            capture.callback = this.extra as Holder?
                        }
                        1, 2 -> {
                            val string = "The audio recording callback must be registered before the audio source is started."
                            throw AssertionError(string)
                        }
                    }
                }
            }
        }
    }
}
