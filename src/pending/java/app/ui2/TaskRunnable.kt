/*
 * Packs several unrelated jobs into one Runnable. The kind number picks a branch in run, and five
 * untyped slots carry that branch's arguments, which are cast back when used. The branches cover
 * text measurement inside a nested snapshot, a traced operation that reports to a holder and a
 * future, dispatch of session commands, assembling media items with bitmaps, paged or unpaged
 * child loading for a media browser, a camera session reset, in-app message view setup and a
 * billing check. Each constructor fixes a slot order, and the kind must match the layout its
 * branch casts.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Trace
import android.view.View
import androidx.lifecycle.D_2
import browse.BrowseResult
import capture.CaptureUseCase
import capture.SessionConfigurator
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.android.gms.internal.measurement.z1_2
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import common.ConditionLatch
import common.FutureUtils
import common.Logger
import concurrent.DirectExecutor
import concurrent.FutureResult
import concurrent.SettableResult
import config.UseCaseConfig
import core.CameraHandle
import core.StreamSpec
import fonts.FontResolverHolder
import futures.ResolvableResult
import immutable.ImmutableItems
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import media.CommandRequest
import media.CommandState
import media.CommandTask
import media.ControllerInfo
import media.LegacySessionStub
import media.MediaUtils
import media.ResultForwarder
import media.ResultMapper
import mediaitems.MediaEntry
import metrics.Density
import metrics.ScreenSizeClass
import operations.OperationFailure
import operations.OperationRunner
import paragraph.ParagraphMeasurer
import sessioncontrol.SessionCommands
import sessions.SessionBuilder
import snapshots.MutableSnapshot
import snapshots.Snapshot
import snapshots.Snapshots
import tasks.CommandCallback
import textlayout.LazyItems
import textlayout.TextStyleResolver
import tracing.TraceHelper

public final class TaskRunnable : Runnable {
    /**
     * Selects the branch in run: 0 to 7 have their own branches, and every other value runs the
     * billing branch.
     */
    public final val kind: Int
    /**
     * The meaning of target, key, payload, extra and extra2 depends on kind and is given only by
     * the casts in run.
     */
    public final val target: Any?
    public final val key: Any?
    public final val payload: Any?
    public final val extra: Any?
    public final val extra2: Any?

    private constructor(kind: Int, target: Any?, key: Any?, payload: Any?, extra: Any?, extra2: Any?) {
        this.kind = kind
        this.target = target
        this.key = key
        this.payload = payload
        this.extra = extra
        this.extra2 = extra2
    }

    /**
     * Always builds kind 1, putting the runner in target, the label in key, the block in payload,
     * the live data in extra and the future in extra2.
     */
    public constructor(
        runner: OperationRunner,
        label: String,
        block: Function0<*>,
        liveData: D_2<Any?>,
        future: ResolvableResult
    ) : this(1, runner, label, block, liveData, future)

    /**
     * Always builds kind 5. The slot order differs from the parameter order: parentId goes to key,
     * controller to payload, result to extra and the extras bundle to extra2.
     */
    public constructor(
        stub: LegacySessionStub,
        controller: ControllerInfo,
        result: BrowseResult,
        extras: Bundle?,
        parentId: String
    ) : this(5, stub, parentId, controller, result, extras)

    /**
     * General form for the remaining kinds. Arguments come in the order target, payload, key,
     * extra, extra2 and are reshuffled into slot order, so callers must follow this parameter
     * order.
     */
    public constructor(
        target: Any?,
        payload: Any?,
        key: Any?,
        extra: Any?,
        extra2: Any?,
        kind: Int
    ) : this(kind, target, key, payload, extra, extra2)

    /**
     * Any slot that does not hold the type its branch expects makes the cast throw
     * ClassCastException here.
     */
    public override fun run() {
        when (kind) {
            0 -> {
                val items = target as LazyItems
                val sizeClass = payload as ScreenSizeClass
                val text = key as String
                val density = extra as Density
                val fontResolver = extra2 as FontResolverHolder
                // The trace section is closed in the outer finally, so it ends even when snapshot
                // creation, measuring or applying throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // measure inside a nested mutable snapshot so state reads stay consistent off the main thread
                    val current = Snapshots.currentSnapshot()
                    // A read-only current snapshot cannot host a nested mutable one, so this case
                    // throws instead of measuring.
                    val snapshot = (current as? MutableSnapshot)?.takeNestedMutableSnapshot(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // makeCurrent returns the snapshot that was current before, and it is
                        // restored in the finally, so this thread is left as it was found.
                        val previous = snapshot.makeCurrent()
                        try {
                            val style = TextStyleResolver.resolveDefaults(items, sizeClass)
                            // The measured paragraph is not kept; the call runs only for the work
                            // it does inside the snapshot.
                            ParagraphMeasurer(text, style, emptyList(), emptyList(), fontResolver, density).measure()
                        } finally {
                            Snapshot.restoreCurrent(previous)
                        }
                    } catch (ex: Throwable) {
                        // On failure the nested snapshot is disposed without applying its changes,
                        // and the error is rethrown.
                        snapshot.dispose()
                        throw ex
                    }
                    // Changes are applied only when measuring succeeded, and the snapshot is
                    // disposed only after check() has passed on the apply result.
                    snapshot.applyChanges().check()
                    snapshot.dispose()
                } finally {
                    Trace.endSection()
                }
            }
            1 -> {
                val label = key as String
                val block = payload as Function0<*>
                val liveData = extra as D_2<Any?>
                val future = extra2 as ResolvableResult
                // Whether tracing is on is read once, so beginSection and endSection stay paired
                // even if that setting changes while the block runs.
                val tracing = TraceHelper.isEnabled()
                try {
                    if (tracing) {
                        TraceHelper.beginSection(label)
                    }
                    try {
                        // Both receivers get the same outcome. A normal return sends SUCCESS; any
                        // Throwable sends an OperationFailure wrapping it to the live data and the
                        // raw error to the future.
                        block.invoke()
                        val success = OperationRunner.SUCCESS
                        liveData.i(success)
                        future.set(success)
                    } catch (ex: Throwable) {
                        liveData.i(OperationFailure(ex))
                        future.setException(ex)
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection()
                    }
                }
            }
            2 -> {
                val commands = target as SessionCommands
                val task = payload as CommandTask
                val started = key as AtomicBoolean
                val state = extra as CommandState
                val finished = extra2 as AtomicBoolean
                // A kind 4 CommandCallback that shares both flags and the state listens on the
                // command's result future. DirectExecutor runs it on whichever thread completes
                // that future.
                task.run().addListener(CommandCallback(4, commands, started, state, finished), DirectExecutor.INSTANCE)
            }
            3 -> {
                val stub = target as LegacySessionStub
                val resultRef = payload as AtomicReference<Any?>
                val request = extra as CommandRequest
                val controller = key as ControllerInfo
                val latch = extra2 as ConditionLatch
                // The pending result is stored before the latch opens, so a thread waiting on the
                // latch always finds it already set.
                val pending = stub.sessionImpl.dispatchCommand(controller, request)
                resultRef.set(pending)
                latch.open()
            }
            4 -> {
                val payloadCount = payload as AtomicInteger
                // Every completed load runs this once and increments the shared counter. With 3
                // items, the first two runs see 1 and 2 and do nothing, and the third sees 3 and
                // builds the list.
                val v = payloadCount.incrementAndGet()
                val items = key as ImmutableItems
                // only the last finished load builds the result list
                if (v == items.size) {
                    val resolved = ArrayList<Any?>()
                    val sparse = extra as ArrayList<*>
                    val extraList = extra2 as SettableResult
                    // sparse has one slot for each item, matched by index. A null slot leaves that
                    // item without a bitmap.
                    for (j in 0 until sparse.size) {
                        val future = sparse[j] as FutureResult?
                        val img = if (future != null) {
                            try {
                                z1_2.x(future) as Bitmap?
                            } catch (e: CancellationException) {
                                Logger.warn("MLSLegacyStub", "Failed to get bitmap", e)
                                null
                            } catch (e: ExecutionException) {
                                Logger.warn("MLSLegacyStub", "Failed to get bitmap", e)
                                null
                            }
                        } else null
                        // items[j] is paired with sparse[j], so both lists must share the same
                        // order and length.
                        val item = MediaUtils.convertItem(items[j] as MediaEntry, img)
                        resolved.add(item)
                    }
                    extraList.set(resolved)
                }
            }
            5 -> {
                val stub = target as LegacySessionStub
                val controller = payload as ControllerInfo
                // Without permission for that command code, the browser gets a null result and no
                // children are loaded.
                val allowed = stub.commands.isAvailable(controller, 50003)
                val result = extra as BrowseResult
                if (!allowed) {
                    result.sendResult(null)
                } else {
                    val executor = DirectExecutor.INSTANCE
                    val impl = stub.sessionImpl
                    val parcelableBundle = extra2 as Bundle?
                    val parentId = key as String
                    if (parcelableBundle != null) {
                        // The context's class loader is set before any value is read, so the
                        // bundle can unparcel the app's own classes.
                        parcelableBundle.classLoader = impl.context.classLoader
                        try {
                            val pageNum = parcelableBundle.getInt("android.media.browse.extra.PAGE")
                            val pageCount = parcelableBundle.getInt("android.media.browse.extra.PAGE_SIZE")
                            // Paging is used only for a page of zero or more and a positive size.
                            // A bundle that lacks the size key yields 0 from getInt and takes the
                            // unpaged path.
                            if (pageNum >= 0 && pageCount > 0) {
                                val paged = FutureUtils.transform(
                                    impl.loadChildren(controller, parentId, pageNum, pageCount, MediaUtils.toLibraryParams(impl.context, parcelableBundle)),
                                    ResultMapper(stub, 1)
                                )
                                // The return skips the unpaged load below, so the result is sent
                                // only once.
                                paged.addListener(ResultForwarder(paged, result, 1), executor)
                                return
                            }
                        } catch (badParcelableException: BadParcelableException) {
                            // unreadable paging extras: fall back to the unpaged request below
                        }
                    }
                    // Page 0 with Int.MAX_VALUE as the size requests all children in a single result.
                    val all = FutureUtils.transform(impl.loadChildren(controller, parentId, 0, Int.MAX_VALUE, null), ResultMapper(stub, 1))
                    // The same ResultMapper and ResultForwarder pair as in the paged path sends
                    // the mapped children to the browser.
                    all.addListener(ResultForwarder(all, result, 1), executor)
                }
            }
            6 -> {
                val useCase = target as CaptureUseCase
                val handle = key as CameraHandle
                val camera = useCase.getCamera()
                // The reset runs only if the handle is still the use case's current camera; a
                // handle from an earlier binding is ignored.
                if (handle === camera) {
                    val builder = payload as SessionBuilder
                    val useCaseConfig = extra as UseCaseConfig
                    val streamSpec = extra2 as StreamSpec
                    // The session config is rebuilt first, the configurator option is then applied
                    // to it with the stream spec, and notifyReset runs last.
                    useCase.sessionConfig = builder.build(handle, true)
                    val sel = useCaseConfig.retrieveOption(UseCaseConfig.SESSION_OPTION) as SessionConfigurator
                    sel.applyConfig(useCase.sessionConfig, streamSpec)
                    useCase.notifyReset()
                }
            }
            7 -> {
                val view = target as View
                val fullView = payload as InAppMessageFullView
                val message = key as InAppMessageFull
                val context = extra as Context
                // All five slots are passed straight through; extra2 is a second View.
                DefaultInAppMessageFullViewFactory.a(view, fullView, message, context, extra2 as View)
            }
            else -> {
                // Every kind not matched above ends up here, so its slots must hold an
                // AtomicBoolean, a BillingResult, a Callback, a BillingClient and a List, or the
                // casts fail.
                val billingResult = payload
                val callback = key
                val billingClient = extra
                val features = extra2
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.a(
                    target as AtomicBoolean,
                    billingResult as BillingResult,
                    callback as Callback,
                    billingClient as BillingClient,
                    features as List<*>
                )
            }
        }
    }
}
