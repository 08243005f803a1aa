/*
 * Implements many small listener, factory and parser interfaces in one class; most callbacks are
 * no-ops, and `kind` only changes which collection `F` creates. The companion keeps a watchdog
 * queue: a singly linked list hanging off the sentinel `WatchdogTimeout.head`, ordered by time
 * left. `scheduleTimeout` inserts nodes into that list, and `awaitTimeout` removes expired nodes
 * from it, using the same `condition` to wake and wait. The remaining code converts values through
 * a lookup table, builds `Settings` from JSON with per-field fallbacks, and picks a module
 * version, preferring the remote one.
 */
package app.compat

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.camera.video.internal.encoder.EncodeException
import androidx.datastore.core.CorruptionException
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import component.CompatComponent
import crypto.EngineFactory
import dynamite.ModuleVersions
import dynamite.VersionPolicy
import encoder.EncodedData
import encoder.EncoderCallback
import events.ValueListener
import extractor.DiscardingTrackOutput
import extractor.OutputSink
import extractor.SeekMap
import extractor.TrackOutput
import features.FeatureSettings
import java.io.Serializable
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import layout.Owner
import model.Update
import org.json.JSONException
import org.json.JSONObject
import records.ValueHolder
import settings.Settings
import settings.SettingsParser
import storage.CorruptionHandler
import support.SessionSettings
import support.VersionSelection
import timeout.WatchdogThread
import timeout.WatchdogTimeout
import updates.UpdateListener

/**
 * Shared implementation of several small interfaces; the behaviour of some
 * members depends on [kind].
 */
class ThreadPool(@JvmField val kind: Int) :
    ValueSupplier<Any>, ValueListener, EncoderCallback, EngineFactory<Any>, androidx.core.view.z,
    CompatComponent, CorruptionHandler<Any>, com.google.gson.internal.l_2<Any>, UpdateListener,
    OutputSink, EventLogger, VersionPolicy, PropertySelector<Any>, SettingsParser {

    /**
     * The owner is ignored; this always builds a kind 4 instance.
     */
    constructor(owner: Owner?) : this(4)

    companion object {
        @JvmField var current: ThreadPool? = null
        @JvmField val INSTANCE: ThreadPool = ThreadPool(0)

        /** Inserts [node] into the watchdog queue, which is kept sorted by time left. */
        @JvmStatic
        fun scheduleTimeout(node: WatchdogTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            // The sentinel head and its daemon thread are both created lazily on the first
            // schedule.
            if (WatchdogTimeout.head == null) {
                WatchdogTimeout.head = WatchdogTimeout()
                val thread: Thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // When both a timeout and a deadline apply, the earlier one wins; for example,
            // now=100, timeout=50 and deadline=120 give min(50, 20)+100=120.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                // Scheduling with neither a timeout nor a deadline is rejected with
                // `AssertionError`.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            // Ordering uses time left relative to `now`, because `nanoTime` values are only
            // meaningful as differences.
            val remaining = node.timeoutAt - now
            var prev = WatchdogTimeout.head!!
            while (true) {
                val next = prev.next ?: break
                // Insertion stops before the first node with strictly more time left, so nodes
                // with equal time keep their insertion order.
                if (remaining < next.timeoutAt - now) {
                    break
                }
                prev = prev.next!!
            }
            node.next = prev.next
            prev.next = node
            // A signal is sent only when the node becomes first, since only then does the earliest
            // wake time change.
            if (prev === WatchdogTimeout.head) {
                WatchdogTimeout.condition.signal()
            }
        }

        /**
         * Maps [value] through the lookup table [fromValues] -> [toValues], interpolating
         * linearly between entries and scaling proportionally beyond the last one.
         */
        @JvmStatic
        fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            // The table is searched with the magnitude and the sign is reapplied at the end;
            // `fromValues` must be ascending for `binarySearch`.
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            var index = Arrays.binarySearch(fromValues, abs)
            if (index >= 0) {
                return signum * toValues[index]
            }
            // On a miss, `binarySearch` returns -(insertion point)-1, so this yields `upper` as
            // the insertion point. For example, [1,2,4] with 3 gives -3, so upper=2 and lower=1.
            index++
            val upper = -index
            val lower = upper - 1
            // Past the last entry, the value is scaled by the last ratio; for example, 4→8 with a
            // value of 6 gives 12. The signed `value` keeps its sign here.
            if (lower >= fromValues.size - 1) {
                val lastFrom = fromValues[fromValues.size - 1]
                val lastTo = toValues[fromValues.size - 1]
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val fromLow: Float
            val fromHigh: Float
            val toLow: Float
            val toHigh: Float
            // Below the first entry, interpolation starts from (0,0).
            if (lower == -1) {
                fromHigh = fromValues[0]
                toHigh = toValues[0]
                fromLow = 0.0f
                toLow = 0.0f
            } else {
                fromLow = fromValues[lower]
                fromHigh = fromValues[upper]
                toLow = toValues[lower]
                toHigh = toValues[upper]
            }
            // Equal bounds give fraction 0, and the fraction is clamped to [0,1]. For example,
            // [1,2,4]→[10,20,40] with 3 gives (3-2)/(4-2)=0.5, then 20+20×0.5=30.
            val fraction = if (fromLow == fromHigh) 0.0f else (abs - fromLow) / (fromHigh - fromLow)
            return ((toHigh - toLow) * Math.max(0.0f, Math.min(1.0f, fraction)) + toLow) * signum
        }

        /**
         * Removes and returns the first expired node, returns the head after an idle wait
         * with an empty queue, or null after waiting.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): WatchdogTimeout? {
            // The `!!` throws if `scheduleTimeout` has never created the head.
            val head = WatchdogTimeout.head!!
            val first = head.next
            // On an empty queue it waits one idle period and returns the head only if the queue
            // stayed empty that long; otherwise it returns null so the caller re-checks.
            if (first == null) {
                val start = System.nanoTime()
                WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                val currentHead = WatchdogTimeout.head!!
                if (currentHead.next == null && System.nanoTime() - start >= WatchdogTimeout.idleTimeoutNanos) {
                    return WatchdogTimeout.head
                }
                return null
            }
            val now = System.nanoTime()
            val waitNanos = first.timeoutAt - now
            // If the first node is not yet due, this waits and returns null rather than looping,
            // so the caller must call again.
            if (waitNanos > 0L) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            val currentHead = WatchdogTimeout.head!!
            // The expired node is unlinked, its link is cleared, and it is marked with state 2.
            currentHead.next = first.next
            first.next = null
            first.state = 2
            return first
        }
    }

    @Throws(JSONException::class)
    override fun parse(clock: Clock?, json: JSONObject): Settings {
        json.optInt("settings_version", 0)
        // The cache duration is in seconds; when `expires_at` is absent, 3600 becomes now +
        // 3,600,000 ms. The `1000L` keeps this arithmetic in `Long`.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val session: SessionSettings
        // A missing `session` object falls back to 8 through an empty `JSONObject`.
        if (json.has("session")) {
            val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            session = SessionSettings(maxEvents)
        } else {
            val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
            session = SessionSettings(maxEvents)
        }
        // `features` is required: `getJSONObject` throws `JSONException` if it is absent.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureSettings = FeatureSettings(collectReports, collectAnrs, collectBuildIds)
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at")
        else cacheDuration * 1000L + System.currentTimeMillis()
        return Settings(expiresAt, session, featureSettings, uploadRate, backoffBase, backoffStep)
    }

    override fun F(): Any = when (kind) {
        // Each call returns a new empty container: an insertion-ordered `LinkedHashMap` for kind
        // 13, otherwise an `ArrayList`.
        13 -> LinkedHashMap<Any, Any>()
        else -> ArrayList<Any>()
    }

    override fun a(first: Int, second: Int, third: Int, flag: Boolean) {}

    override fun handleCorruption(exception: CorruptionException): Any? {
        // Corruption is never handled here; the exception propagates to the caller.
        throw exception
    }

    override fun onValue(code: Int, value: Serializable?) {}

    override fun onEncodeError(exception: EncodeException?) {}

    override fun f(first: Int, second: Int, third: Int, fourth: Int) {}

    override fun setSeekMap(seekMap: SeekMap?) {}

    override fun onEncodedData(data: EncodedData?) {}

    override fun onStart() {}

    override fun onStop() {}

    override fun endTracks() {}

    override fun selectVersion(context: Context, moduleId: String, versions: ModuleVersions): VersionSelection {
        val selection = VersionSelection()
        // The remote version is queried with `force` set to true, and a nonzero result selects
        // remote (1) without checking the local version.
        selection.remoteVersion = versions.remoteVersion(context, moduleId, true)
        if (selection.remoteVersion != 0) {
            selection.selection = 1
            return selection
        }
        selection.localVersion = versions.localVersion(context, moduleId)
        // The local version is selected (-1) only when the remote version is 0; if both are 0,
        // `selection` is left unset.
        if (selection.localVersion != 0) {
            selection.selection = -1
        }
        return selection
    }

    override fun onUpdate(update: Update?) {}

    override fun select(holder: ValueHolder): Any? {
        // This reads `secondary`, whereas `ScreenVisitResolver.select` reads `primary`.
        return holder.secondary
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun newInstance(algorithm: String, provider: Provider?): Any {
        // A null provider means the default provider search; an unknown algorithm throws
        // `NoSuchAlgorithmException`.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm)
        }
        return KeyFactory.getInstance(algorithm, provider)
    }

    override fun logEvent(bundle: Bundle?) {
        // The bundle is dropped; the only effect is a debug message, written when the tag's log
        // level allows it.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun track(id: Int, type: Int): TrackOutput {
        // Each call returns a new output that discards everything written to it.
        return DiscardingTrackOutput()
    }

    override fun get(): Any {
        val flags = MeasurementFlags.list
        a3_2.b.get()
        // The `Long` is returned boxed, without narrowing, unlike `ScreenVisitResolver.get` for
        // kind 0.
        val value = c3_2.a.b() as Long
        return value
    }
}
