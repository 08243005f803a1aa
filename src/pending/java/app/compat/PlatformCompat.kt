/*
 * Implements several small platform-facing interfaces on one class, and the integer id chosen at
 * construction decides what getInstance, construct and get return. The same class creates,
 * configures and starts a MediaCodec behind a codec adapter and reports camcorder profiles. It
 * also shortens stack traces by collapsing repeated frame runs, picks between a local and a remote
 * module version, and acts as a chunk iterator with no elements. The companion holds shared
 * instances with ids 0 and 1, plus helpers that build a ViewModelProvider and a MediaCodec.
 */
package app.compat

import adapters.DirectCodecAdapter
import android.content.Context
import android.media.CamcorderProfile
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.view.GestureDetector
import android.view.Surface
import android.view.ViewConfiguration
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import camera.CamcorderProfileProvider
import chunks.ChunkIterator
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecInfo
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.gson.internal.ObjectConstructor
import crash.StackTraceTrimmer
import crypto.EngineFactory
import extras.EmptyExtras
import extras.ViewModelExtras
import factories.DefaultFactory
import gestures.GestureListener
import media.CodecListener
import modules.ModuleVersions
import modules.VersionPolicy
import app.ui.compose3.ConfigData
import selection.ModuleSelection
import util.CodecConfiguration
import util.TimeMapper
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

// The behaviour of several members depends on the id passed at construction.
class PlatformCompat(@JvmField val id: Int) : WelcomeScreenState2,
    CodecAdapterFactory,
    ChunkIterator,
    EngineFactory,
    ObjectConstructor<Any>,
    CamcorderProfileProvider,
    TimeMapper,
    VersionPolicy,
    StackTraceTrimmer {

    /**
     * Uses id 15, so this instance takes the default branch in getInstance, construct and get.
     */
    constructor(context: Context, listener: androidx.core.view.g_2) : this(15) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(this))
    }

    /**
     * Uses id 17, which also falls to the default branches of getInstance, construct and get.
     */
    constructor(config: ConfigData?) : this(17)

    override fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * Together with endTime and next this behaves as an iterator over no chunks: next always
     * reports false and both time accessors throw NoSuchElementException.
     */
    override fun startTime(): Long = throw NoSuchElementException()

    /**
     * Identity mapping: the given time is returned unchanged.
     */
    override fun adjustTime(outCapacity: Long): Long {
        return outCapacity
    }

    // Collapses repeating runs of frames, keeping at most ten copies of each run.
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<out StackTraceElement?> {
        // seen maps each frame to the index where it last occurred, and the distance back to that
        // index is the candidate period of a repeating run.
        val seen = HashMap<StackTraceElement, Int>()
        val filtered = arrayOfNulls<StackTraceElement>(elements.size)
        var index = 0
        // stored counts consecutive copies of the current run, starting at 1 for the first copy;
        // any frame that does not start a repeat resets it to 1.
        var stored = 1
        var pointer = 0
        elements@ while (pointer < elements.size) {
            val element = elements[pointer]
            val previousIndex = seen[element]
            if (previousIndex != null) {
                val period = pointer - previousIndex
                // A repeat is only tested when one full period still fits before the end of the
                // array.
                if (pointer + period <= elements.size) {
                    var j = 0
                    while (j < period) {
                        if (elements[previousIndex + j] != elements[pointer + j]) break
                        j++
                    }
                    if (j >= period) {
                        val bs = pointer - previousIndex
                        // Once ten copies are stored, further copies are skipped but the pointer
                        // still moves past them. Example: with twelve identical frames the period
                        // is 1; frames 1 to 9 are copied until stored reaches 10, frames 10 and 11
                        // are dropped, and 10 frames are left.
                        if (stored < 10) {
                            System.arraycopy(elements, pointer, filtered, index, bs)
                            index += bs
                            stored += 1
                        }
                        // Recording the start of this copy means the next period is compared
                        // against the copy just seen.
                        seen[element] = pointer
                        pointer += bs
                        continue@elements
                    }
                }
            }
            filtered[index++] = elements[pointer]
            stored = 1
            seen[element] = pointer
            pointer++
        }
        val result = arrayOfNulls<StackTraceElement>(index)
        System.arraycopy(filtered, 0, result, 0, index)
        // When nothing was dropped the input array itself is returned; for example A,B,A,B,A,B,C
        // keeps all seven frames.
        return when (result.size < elements.size) {
            true -> result
            else -> elements
        }
    }

    /**
     * Creates the codec by name, configures it, starts it and wraps it with the config's listener;
     * if an IOException or RuntimeException occurs after the codec exists, the codec is released
     * before the exception is rethrown.
     */
    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            val linearBlockOutput = config.surface as Surface?
            val configFlags = when {
                // Flag value 8 is passed only when there is no output surface, the codec info
                // reports detached-surface support and the SDK is 35 or later; otherwise no flags
                // are passed.
                linearBlockOutput == null && (config.codecInfo as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 -> 8
                else -> 0
            }
            // The casts require the format, surface and crypto to be of these platform types or
            // null; a null surface or null crypto is passed through as is.
            codec.configure(
                config.mediaFormat as MediaFormat?,
                linearBlockOutput,
                config.crypto as MediaCrypto?,
                configFlags
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return DirectCodecAdapter(codec, config.listener as CodecListener?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun endTime(): Long = throw NoSuchElementException()

    override fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun next(): Boolean {
        return false
    }

    /**
     * Returns both versions together with a selection: 0 when both are 0, -1 when the local
     * version is at least the remote one, and 1 otherwise. Examples: local 3 and remote 5 gives 1,
     * while local 5 and remote 0 gives -1.
     */
    override fun selectModule(
        context: Context?,
        packageName: String?,
        packageManagerWrapper: ModuleVersions
    ): ModuleSelection {
        val state = ModuleSelection()
        state.localVersion = packageManagerWrapper.getLocalVersion(context, packageName)

        // The boolean passed to the remote lookup is true only when no local version was found.
        if (state.localVersion != 0) {
            state.remoteVersion = packageManagerWrapper.getRemoteVersion(context, packageName, false)
        } else {
            state.remoteVersion = packageManagerWrapper.getRemoteVersion(context, packageName, true)
        }

        state.selection = when {
            state.localVersion == 0 && state.remoteVersion == 0 -> 0
            state.localVersion >= state.remoteVersion -> -1
            else -> 1
        }

        return state
    }

    /**
     * A non-null provider binds the lookup to that provider; otherwise the default provider search
     * is used, and unknown algorithms surface as the declared exceptions.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return when (id) {
            8 -> provider?.let { provider2 ->
                Cipher.getInstance(algorithm, provider2)
            } ?: Cipher.getInstance(algorithm)

            else -> provider?.let { provider2 ->
                MessageDigest.getInstance(algorithm, provider2)
            } ?: MessageDigest.getInstance(algorithm)
        }
    }

    /**
     * Only id 0 takes the first source; every other id, including the constructor ids 15 and 17,
     * takes the second, and both results are cast to Boolean.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                val flagNames = MeasurementFlags.names
                val flagSource = T3_2.b.a.a as U3_2?
                V3_2.a.b() as Boolean
            }
            else -> {
                val flagSource = Q3_2.b.a.a as R3_2?
                S3_2.a.b() as Boolean
            }
        }
    }

    override fun construct(): Any {
        return when (id) {
            13 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashSet<Any>()
        }
    }

    companion object {
        @JvmField
        var instance: PlatformCompat? = null

        /**
         * Shared instance with id 0, the only id that takes the first branch of get.
         */
        @JvmField
        val ZERO: PlatformCompat = PlatformCompat(0)

        @JvmField
        val ONE: PlatformCompat = PlatformCompat(1)

        /**
         * By default, an owner that implements HasDefaultViewModelProviderFactory supplies both
         * its own factory and its own creation extras; any other owner gets
         * DefaultFactory.instance and EmptyExtras.instance.
         */
        @JvmStatic
        fun getViewModel(
            vm: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory? = when {
                vm is HasDefaultViewModelProviderFactory -> vm.defaultViewModelProviderFactory
                else -> DefaultFactory.instance
            },
        ): ViewModelProvider {
            val extras: ViewModelExtras = when {
                vm is HasDefaultViewModelProviderFactory -> vm.defaultViewModelCreationExtras
                else -> EmptyExtras.instance
            }
            // Passing null explicitly as factory throws NullPointerException here.
            return ViewModelProvider(vm.viewModelStore, factory!!, extras)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: CodecConfiguration): MediaCodec {
            // Looks the codec up by the exact name in the config's CodecInfo, and the trace
            // section carries that name and is closed once creation returns.
            val codecName: String = (config.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:${codecName}")
            return MediaCodec.createByCodecName(codecName).also {
                Trace.endSection()
            }
        }
    }
}
