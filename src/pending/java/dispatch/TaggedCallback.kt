/*
 * TaggedCallback is one callback class that serves many unrelated roles, chosen by an integer
 * `type` and an untyped `target` that each constructor sets. Each interface or helper method casts
 * `target` to the one class it needs, so an instance only works through the methods that match
 * what its constructor stored. Its roles include delaying menu hover work, forwarding browser
 * child changes, reporting encoder outcomes, resolving audio settings, checking queue items,
 * turning a Trace into a TraceMetric and checking playback sessions. Some roles create further
 * TaggedCallback instances, such as one per subtrace in buildTraceMetric, and some hand work to a
 * Handler or coroutine scope.
 */
package dispatch

import mediautil.Checks
import mediautil.PlatformUtil

import app.compat.PlaybackTimer
import app.compat.TaggedRunnable

import app.ui.compose3.MultiCaseLambda

import app.ui.common2.AppUtils

import app.purchases.OfferingsCollector
import app.purchases.OfferingsReceivedTask

import app.ui.util.AudioSettingsBuilder

import holder.ValueHolder

import audio.AudioSpecResolver

import browser.ChildrenListener
import browser.ScrollState
import browser.SubscriptionInfo

import browserservice.ProfileScreenState2

import recording.AudioSpecConfig
import recording.RecordingController

import paging.ComposeState
import paging.PageFetcherSnapshot
import paging.ViewportHint

import android.content.ComponentName
import android.media.MediaCodec
import android.os.SystemClock
import android.util.SparseArray
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.view.menu.e_2
import androidx.appcompat.view.menu.f_2
import androidx.appcompat.view.menu.l_2
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.widget.S0
import androidx.work.impl.WorkDatabase

import castqueue.QueueItem

import codec.EncoderCallbackHandler
import codec.EncoderResult

import collections.LinkedCache

import com.google.android.gms.cast.MediaInfo
import com.google.firebase.messaging.u_2
import com.google.firebase.perf.metrics.Trace
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

import concurrent.ResultCallback

import encoding.EncoderSession

import functions.SessionPredicate

import java.util.Arrays
import java.util.BitSet
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

import coroutines.CoroutineLauncher

import metrics.TraceCounter

import perf.TraceMetric

import playback.PlaybackSession
import playback.SessionState
import playback.SessionTask

import quality.QualityTable

import session.SessionRecord

import sessions.SessionTracker

import supply.ValueSupplier

import org.json.JSONException
import org.json.JSONObject

/**
 * A method used with the wrong kind of target fails with ClassCastException at its first cast,
 * because no method checks `type` before it casts.
 */
class TaggedCallback : ReceiveOfferingsCallback, ChildrenListener, ResultCallback, ValueSupplier, S0 {
    /**
     * Read by onEncoderFailed, onSuccess and toString to pick a branch; the other methods ignore
     * it and rely only on the class of target.
     */
    @JvmField
    val type: Int

    /**
     * Mutable and nullable; type 13 from the Int constructor leaves it null.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(info: MediaInfo?) {
        type = 28
        // The QueueItem is built before the null check, so a null info still reaches QueueItem's
        // constructor before the exception is thrown.
        val item = QueueItem(info, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null)
        if (info == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
        target = item
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject?) {
        type = 28
        // Parse failures come out as JSONException; the values are not checked here, and
        // buildQueueItem does that check.
        target = QueueItem(json)
    }

    constructor(holder: ValueHolder) {
        type = 14
        // The nullable cast lets a holder with a null value through, but copyBitSet needs a
        // non-null BitSet.
        target = holder.value as BitSet?
    }

    constructor(workDatabase: WorkDatabase) {
        type = 22
        target = workDatabase
    }

    constructor(type: Int) {
        this.type = type
        // Type 8 gets an empty SparseArray, 27 an AtomicInteger starting at 0, 13 no target at
        // all, and every other type a LinkedCache(5, 1.0f, false).
        when (type) {
            8 -> target = SparseArray<Any?>()
            13 -> {}
            27 -> target = AtomicInteger(0)
            else -> target = LinkedCache(5, 1.0f, false)
        }
    }

    constructor(pageFetcherSnapshot: PageFetcherSnapshot) {
        type = 24
        target = pageFetcherSnapshot
    }

    // S0
    override fun c(menu: l_2?, item: n_2?) {
        val popup = target as f_2
        // A null token removes every queued callback and message, so only the hover task scheduled
        // below stays pending.
        popup.f.removeCallbacksAndMessages(null)
        val arrayList = popup.h
        val size = arrayList.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            // The match uses identity (===), so an equal but distinct menu object is not found and
            // nothing gets scheduled.
            if (menu === (arrayList[i] as e_2).b) {
                break
            } else {
                i++
            }
        }
        if (i == -1) {
            return
        }
        val i2 = i + 1
        // The entry after the match is passed on, or null when the match is last; for example,
        // with three entries and a match at index 2, i2 is 3, so nextInfo is null.
        val nextInfo = if (i2 < arrayList.size) arrayList[i2] as e_2 else null
        val pb = PlaybackTimer(12, this, nextInfo, item, menu, false)
        // postAtTime uses the uptime clock, so the deadline is 200 ms after now on that clock.
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        // Posting with menu as the token lets n() cancel just this menu's pending task through
        // removeCallbacksAndMessages(menu).
        popup.f.postAtTime(pb, menu, uptimeMillis)
    }

    // ChildrenListener
    override fun notifyChildrenChanged(flags: Int, parentId: String?, info: SubscriptionInfo?) {
        val obj: ProfileScreenState2 = target as ScrollState
        // Options are forwarded only when both info and its options are non-null; in every other
        // case the same steps run with null options.
        if (info != null) {
            val options = info.options
            if (options != null) {
                // value unused
                PlatformUtil.deviceInfo
                // The parentId check comes after the deviceInfo read in this branch, but both
                // branches reject a null parentId before the node is touched.
                if (parentId == null) {
                    throw IllegalArgumentException("parentId cannot be null in notifyChildrenChanged")
                }
                val browserNode = obj.browserNode
                // The node is updated at once on the calling thread, and the follow-up
                // TaggedRunnable (code 11) runs later on the service handler's thread.
                browserNode.onChildrenChanged(options, parentId)
                val adapter = browserNode.service as ProfileScreenState2
                val task = TaggedRunnable(browserNode, parentId, options, false, 11)
                adapter.handler.post(task)
                return
            }
        }

        if (parentId == null) {
            throw IllegalArgumentException("parentId cannot be null in notifyChildrenChanged")
        }
        val browserNode = obj.browserNode
        browserNode.onChildrenChanged(null, parentId)
        val adapter = browserNode.service as ProfileScreenState2
        val task = TaggedRunnable(browserNode, parentId, null, false, 11)
        adapter.handler.post(task)
    }

    // ResultCallback
    override fun onEncoderFailed(e: Throwable) {
        // Type 11 handles a recording controller, 12 an encoder session, and every other type a
        // ValueHolder whose value is an EncoderCallbackHandler.
        when (type) {
            11 -> {
                val controller = target as RecordingController
                AppUtils.checkState("In-progress recording shouldn't be null",
                        controller.inProgressRecording != null)
                Objects.requireNonNull(controller.inProgressRecording)
                AppUtils.logDebug("Recorder", "Encodings end with error: " + e)
                // The next state depends on whether a recording is pending: 6 if one is, 8 if none
                // is.
                controller.setState(if (controller.pendingRecording == null) 8 else 6)
                return
            }
            12 -> {
                AppUtils.logWarningWithThrowable("VideoEncoderSession",
                        "VideoEncoder configuration failed.", e)
                (target as EncoderSession).release()
                return
            }
            else -> {
                val valueHolder = target as ValueHolder
                // A MediaCodec.CodecException is reported with error code 1 and any other
                // throwable with code 0, with the throwable's message passed in both cases.
                if (e is MediaCodec.CodecException) {
                    val handler = valueHolder.value as EncoderCallbackHandler
                    val codecException: Throwable = e
                    handler.reportError(1, codecException.message, codecException)
                } else {
                    (valueHolder.value as EncoderCallbackHandler).reportError(0, e.message, e)
                }
                return
            }
        }
    }

    // ValueSupplier
    override fun get(): Any? {
        // Each field is derived from the spec, with fixed fallbacks when the spec leaves it open:
        // a spec with channel count -1 and the default sample rate range comes out as one channel
        // at 44100 Hz.
        val spec = target as AudioSpecConfig
        val audioSource = AudioSpecResolver.resolveAudioSource(spec)
        val audioFormat = AudioSpecResolver.resolveAudioFormat(spec)
        var channelCount = spec.channelCount
        // -1 means no channel count was given, so mono is used.
        if (channelCount == -1) {
            AppUtils.logDebug("DefAudioResolver", "Using fallback AUDIO channel count: 1")
            channelCount = 1
        } else {
            AppUtils.logDebug("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount)
        }
        val defaultRange = AudioSpecConfig.DEFAULT_SAMPLE_RATE_RANGE
        val range = spec.sampleRateRange
        val sampleRate: Int
        // Only a range equal to the default skips the resolver; any other range is handed to
        // resolveSampleRate together with the channel count, the format and the range's upper
        // bound.
        if (defaultRange == range) {
            AppUtils.logDebug("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz")
            sampleRate = 44100
        } else {
            sampleRate = AudioSpecResolver.resolveSampleRate(range, channelCount, audioFormat, range.upper as Int?)
            AppUtils.logDebug("DefAudioResolver",
                    "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz")
        }
        val qualities = QualityTable.items
        val builder = AudioSettingsBuilder(0)
        builder.audioSource = -1
        builder.sampleRate = -1
        builder.channelCount = -1
        builder.audioFormat = -1
        builder.audioSource = audioSource
        builder.audioFormat = audioFormat
        builder.channelCount = channelCount
        builder.sampleRate = sampleRate
        return builder.build()
    }

    fun updateViewportHint(viewportHint: ViewportHint) {
        val snapshot = target as PageFetcherSnapshot
        val hintHolder = snapshot.hintHolder
        // The hint is passed as the first argument only when it is a ComposeState, and otherwise
        // null; it is also wrapped in a MultiCaseLambda (code 8), and both are handed to the
        // object held in hintHolder.
        val accessHint = if (viewportHint is ComposeState) viewportHint else null
        val lambda = MultiCaseLambda(viewportHint, 8)
        (hintHolder.value as u_2).o(accessHint, lambda)
    }

    /**
     * Checks the held item and returns that same instance, not a copy; for example, startTime NaN,
     * playbackDuration positive infinity and preloadTime 0.0 all pass.
     */
    fun buildQueueItem(): QueueItem {
        val item = target as QueueItem
        if (item.media == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
        // A NaN startTime passes here, and only a negative number is rejected.
        if (!java.lang.Double.isNaN(item.startTime) && item.startTime < 0.0) {
            throw IllegalArgumentException("startTime cannot be negative or NaN.")
        }
        // playbackDuration may be any non-NaN value, infinity included.
        if (java.lang.Double.isNaN(item.playbackDuration)) {
            throw IllegalArgumentException("playbackDuration cannot be NaN.")
        }
        if (java.lang.Double.isNaN(item.preloadTime) || item.preloadTime < 0.0) {
            throw IllegalArgumentException("preloadTime cannot be negative or Nan.")
        }
        return item
    }

    // S0
    override fun n(menu: l_2?, item: n_2?) {
        (target as f_2).f.removeCallbacksAndMessages(menu)
    }

    fun buildTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        // Each read casts target again; all of them read the same Trace.
        builder.setName((target as Trace).d)
        builder.setClientStartTime((target as Trace).k.a)
        val trace = target as Trace
        builder.setDuration(trace.k.c(trace.l))
        for (counter in (target as Trace).e.values as Collection<TraceCounter>) {
            val name = counter.name
            // Each counter adds the value it holds at the moment of this read.
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (target as Trace).h
        if (!subtraces.isEmpty()) {
            val size = subtraces.size
            var i = 0
            while (i < size) {
                val element = subtraces[i]
                i++
                val subtrace = element as Trace
                // Each subtrace is wrapped in a new TaggedCallback (type 17) and built
                // recursively, so nested subtraces are included at any depth.
                builder.addSubtrace(TaggedCallback(subtrace, 17).buildTraceMetric())
            }
        }
        val attributes: Map<String, String> = (target as Trace).attributes
        // copyOnWrite must come before the builder's message instance is changed directly, so that
        // a message built earlier is not changed with it.
        builder.copyOnWrite()
        TraceMetric.customAttributes(builder.instance as TraceMetric).putAll(attributes)
        val lockTrace = target as Trace
        // The non-null records are copied into an unmodifiable snapshot while g is locked, and
        // buildSessions runs on that snapshot after the lock is released.
        val list = synchronized(lockTrace.g) {
            val sessions = ArrayList<SessionRecord>()
            for (record in lockTrace.g as List<SessionRecord?>) {
                if (record != null) {
                    sessions.add(record)
                }
            }
            Collections.unmodifiableList(sessions)
        }
        val perfSessions = SessionRecord.buildSessions(list)
        // Perf sessions are added only when buildSessions returns a non-null array.
        if (perfSessions != null) {
            val sessionList = Arrays.asList(*perfSessions)
            builder.copyOnWrite()
            TraceMetric.addPerfSessions(builder.instance as TraceMetric, sessionList)
        }
        return builder.build() as TraceMetric
    }

    // ReceiveOfferingsCallback
    override fun onError(error: PurchasesError) {
    }

    // ReceiveOfferingsCallback
    override fun onReceived(offerings: Offerings) {
        val collector = target as OfferingsCollector
        // The offerings are handled later by an OfferingsReceivedTask launched in the collector's
        // own coroutine scope.
        CoroutineLauncher.launch(collector.scope, null, null, OfferingsReceivedTask(collector, offerings, null), 3)
    }

    // ResultCallback
    override fun onSuccess(result: Any?) {
        // Only type 11 changes anything, moving the controller to its stateAfterEncoding; types 12
        // and others just cast the result.
        when (type) {
            11 -> {
                val list = result as List<*>?
                AppUtils.logDebug("Recorder", "Encodings end successfully.")
                val controller = target as RecordingController
                controller.setState(controller.stateAfterEncoding)
                return
            }
            12 -> {
                val encoderResult = result as EncoderResult?
                return
            }
            else -> {
                val nothing = result as Void?
                return
            }
        }
    }

    /**
     * Returns true only when the session is current and the predicate accepts its state; every
     * other path returns false after changing the tracker.
     */
    fun checkSession(session: PlaybackSession, predicate: SessionPredicate, post: Boolean): Boolean {
        val tracker = target as SessionTracker
        val lock = tracker.lock
        // Only the check for the current session and the read of the state happen under the lock;
        // the predicate and any cleanup run after it is released.
        val state: SessionState? = synchronized(lock) {
            if (!tracker.isCurrent(session)) {
                null
            } else {
                tracker.current as SessionState?
            }
        }
        if (state != null) {
            if (predicate.apply(state)) {
                return true
            }
            // When post is set, a SessionTask (code 2) goes to the session's handler before the
            // session is released.
            if (post) {
                Checks.checkState(Objects.nonNull(session))
                PlatformUtil.post(session.handler, SessionTask(session, 2))
            }
            (target as SessionTracker).release(session)
        } else {
            (target as SessionTracker).invalidate(session)
        }
        return false
    }

    fun copyBitSet(): ValueHolder {
        // The clone leaves the new holder and this callback's BitSet independent; tag 16 is the
        // same tag that newBitSetHolder uses.
        return ValueHolder((target as BitSet).clone() as BitSet, 16)
    }

    override fun toString(): String {
        return when (type) {
            // Only type 21 has a custom text, and it needs a ComponentName target.
            21 -> "ProviderMetadata{ componentName=" + (target as ComponentName).flattenToShortString() + " }"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun newBitSetHolder(): ValueHolder {
            // Creates a holder around a new, empty BitSet, with the same tag 16 that copyBitSet
            // uses.
            return ValueHolder(BitSet(), 16)
        }

        @JvmStatic
        fun obtainItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): TaggedCallback {
            // The CollectionItemInfo gets the arguments in the same order and is stored with type
            // 15.
            return TaggedCallback(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                15
            )
        }
    }
}
