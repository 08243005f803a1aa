/*
 * Implements many small callback, factory and parser interfaces in one class, where the
 * constructor's `kind` value picks between branches in `F`, `toString`, `newInstance` and `get`.
 * Most members either delegate to a platform or library factory, return a fixed default, or do
 * nothing. `initialize` and `resolveValue` keep real logic. `initialize` sets shared clock state
 * once under two nested locks. `resolveValue` searches `Registry.values` in three stages, from
 * exact key to prefix match.
 */
package app.compat

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.SystemClock
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e4_2
import component.CompatComponent
import crypto.EngineFactory
import dynamite.ModuleVersionLookup
import dynamite.ModuleVersions
import encoding.Encoder
import encoding.EncoderProvider
import extractor.OutputSink
import extractor.SeekMap
import extractor.TrackOutput
import features.FeatureSettings
import format.Variant
import format.VariantEncoder
import format.VariantFactory
import format.VariantOptions
import framework.FrameworkOpenHelper
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.TreeMap
import javax.crypto.KeyAgreement
import maps.OrderedMap
import naming.NamedValue
import org.json.JSONObject
import records.ValueHolder
import registry.Registry
import selectors.PropertySelector
import service.Service
import settings.Settings
import settings.SettingsParser
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import startup.Initializer
import strings.Strings
import support.OpenHelperCallback
import support.SessionSettings
import timeout.FilePath
import timing.ClockState
import toggles.Toggle
import tree.TreeNode

/**
 * Shared implementation of several small interfaces; the behaviour of some
 * members depends on [kind].
 */
open class ScreenVisitResolver(@JvmField val kind: Int) :
    ValueSupplier<Any>, Initializer, VariantFactory, EngineFactory<Any>,
    androidx.appcompat.view.menu.w_2, CompatComponent, com.google.gson.internal.l_2<Any>,
    EncoderProvider, OutputSink, Toggle, Service, OpenHelperFactory, ModuleVersions,
    PropertySelector<Any>, SettingsParser {

    /**
     * The two shared instances differ only in `kind` (0 and 1), which decides the branch taken in
     * `get`, `F`, `newInstance` and `toString`.
     */
    companion object {
        @JvmField val INSTANCE: ScreenVisitResolver = ScreenVisitResolver(0)
        @JvmField val zeroInstance: ScreenVisitResolver = ScreenVisitResolver(1)

        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            // A path counts as a class file only when `Strings.endsWith` matches ".class" on its
            // name; every other name returns true.
            return !Strings.endsWith(path.name(), ".class", true)
        }

        /** Settings used when nothing has been fetched: valid for one hour. */
        @JvmStatic
        fun defaultSettings(clock: Clock?): Settings {
            val session = SessionSettings(8)
            val features = FeatureSettings(true, false, false)
            // 3,600,000 ms is one hour; for example, a current time of 1,000 gives an expiry of
            // 3,601,000.
            val expiresAt = System.currentTimeMillis() + 3600000
            // 10.0, 1.2 and 60 are the same fallbacks that `ThreadPool.parse` uses for upload
            // rate, backoff base and backoff step seconds.
            return Settings(expiresAt, session, features, 10.0, 1.2, 60)
        }
    }

    fun onRangeChanged(node: TreeNode?, start: Int, end: Int) {}

    /**
     * The JSON is ignored entirely, so any input, including null, gives the defaults.
     */
    override fun parse(clock: Clock?, json: JSONObject?): Settings {
        return defaultSettings(clock)
    }

    /**
     * Each call returns a new empty container: a sorted `TreeMap` for kind 13, otherwise an
     * `ArrayDeque`.
     */
    override fun F(): Any = when (kind) {
        13 -> TreeMap<Any, Any>()
        else -> ArrayDeque<Any>()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun createEncoder(variant: Variant?, options: VariantOptions?): Encoder {
        return VariantEncoder(variant, options)
    }

    override fun remoteVersion(context: Context, moduleId: String, force: Boolean): Int {
        return ModuleVersionLookup.remoteVersion(context, moduleId, force)
    }

    override fun initialize() {
        // `initLock` serialises all initialisers, so only the first caller sets the start time;
        // later calls see `initialized` and return early.
        synchronized(ClockState.initLock) {
            val stateLock = ClockState.stateLock
            synchronized(stateLock) {
                if (ClockState.initialized) {
                    return
                }
            }
            // The time is read while holding `initLock` but not `stateLock`, so holders of
            // `stateLock` are not blocked during the read.
            val now = ClockState.currentTime()
            synchronized(stateLock) {
                SystemClock.elapsedRealtime()
                ClockState.startTime = now
                ClockState.initialized = true
            }
        }
    }

    override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper {
        val name = configuration.name
        // The `as` casts throw `ClassCastException` if the configuration carries a callback or
        // context of another type.
        val callback = configuration.callback as OpenHelperCallback
        val context = configuration.context as Context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }

    override fun setSeekMap(seekMap: SeekMap?) {
        // This sink cannot receive extractor output; any seek map, track or end-of-tracks call
        // throws.
        throw UnsupportedOperationException()
    }

    override fun localVersion(context: Context, moduleId: String): Int {
        return ModuleVersionLookup.localVersion(context, moduleId)
    }

    override fun defaultEncoder(): Encoder {
        return VariantEncoder(Variant.DEFAULT, null)
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun onCloseMenu(menu: androidx.appcompat.view.menu.l_2?, closeAll: Boolean) {}

    override fun start() {}

    /**
     * Menu callbacks are inert: closing does nothing, and this always reports the event as not
     * handled.
     */
    override fun q(menu: androidx.appcompat.view.menu.l_2?): Boolean {
        return false
    }

    override fun shutdown() {}

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws `NameNotFoundException` if the package is not installed; the returned array
        // itself may be null.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    override fun toString(): String = when (kind) {
        // Only kind 22 has a fixed name; other kinds use the default object string.
        22 -> "CompositionErrorContext"
        else -> super.toString()
    }

    override fun select(holder: ValueHolder): Any? {
        // This reads `primary`, whereas `ThreadPool.select` reads `secondary`.
        return holder.primary
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun newInstance(algorithm: String, provider: Provider?): Any = when (kind) {
        // Kind 8 builds a `KeyAgreement` and every other kind builds a `Signature`; a null
        // provider means the default provider search, and an unknown algorithm throws
        // `NoSuchAlgorithmException`.
        8 -> if (provider == null) KeyAgreement.getInstance(algorithm)
        else KeyAgreement.getInstance(algorithm, provider)
        else -> if (provider == null) java.security.Signature.getInstance(algorithm)
        else java.security.Signature.getInstance(algorithm, provider)
    }

    /**
     * Looks up the registered value for [key]: first the exact key, then the key
     * trimmed at '?' and '/', then the first entry whose key starts with the trimmed key.
     */
    fun resolveValue(key: String?): String? {
        val match: NamedValue?
        if (key != null) {
            val trimmed = Strings.trimAt(Strings.trimAt(key, '?'), '/')
            val values: Map<*, *> = Registry.values
            // The exact key is tried first, so an exact registration wins over any trimmed or
            // prefix match.
            var found = values[key] as NamedValue?
            if (found == null) {
                found = values[trimmed] as NamedValue?
                if (found == null) {
                    // The cast assumes the registry map is an `OrderedMap`. Entries are scanned in
                    // list order, so the earliest key starting with the trimmed key wins.
                    val iterator = (values as OrderedMap).entryList().iterator()
                    var entry: Map.Entry<*, *>? = null
                    while (iterator.hasNext()) {
                        val next = iterator.next() as Map.Entry<*, *>
                        val entryKey = next.key as String?
                        if (entryKey != null && Strings.startsWith(entryKey, trimmed, false)) {
                            entry = next
                            break
                        }
                    }
                    found = entry?.value as NamedValue?
                }
            }
            match = found
        } else {
            match = null
        }
        // A null key, no match, or a match whose value is null all return null.
        if (match != null) {
            return match.value
        }
        return null
    }

    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    override fun get(): Any = when (kind) {
        // Kind 0 returns the `Long` narrowed to `Int`, which keeps only the low 32 bits; for
        // example, 4294967297 becomes 1. Other kinds return a boxed `Boolean`.
        0 -> {
            val flags = MeasurementFlags.list
            a3_2.b.get()
            (c3_2.n0.b() as Long).toInt()
        }
        else -> {
            val flagSource = c4_2.b.a.a as d4_2
            val enabled = e4_2.a.b() as Boolean
            java.lang.Boolean(enabled)
        }
    }
}
