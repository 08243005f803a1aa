/*
 * Holds a Context and uses it for several platform tasks: starting emoji initialization on a
 * background thread, building typefaces from Font descriptions in either suspending or blocking
 * form, querying the package manager, choosing a MediaCodec adapter according to the OS level, and
 * checking whether the current binder caller is an instant app. The constructors decide which
 * Context is kept, and the other members either read it or pass this helper on.
 */
package app.compat

import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.TypedValue
import app.common.withFontVariations
import checks.Preconditions
import codec.AdapterInitializer
import codec.CodecAdapter
import codec.HandlerThreadSupplier
import config.AdapterConfig
import emoji.TypefaceLoader
import fonts.Font
import fonts.LoadableFont
import fonts.ResourceFont
import fonts.ResumingFontCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import loader.FlowUtils
import media.MediaUtils
import media.TrackFormat
import platform.AppChecks
import playback.ClipsRepository
import res.ResourceFonts
import tasks.IndexedRunnable
import util.Logger
import util.NamedThreadFactory
import util.PlayerUtil
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ContextHelper : AdapterInitializer, TypefaceLoader {
    /**
     * Set once by whichever constructor runs; createAdapter treats null as a reason to take the
     * fallback path.
     */
    val context: Context?

    constructor(service: Service) {
        Preconditions.checkNotNull(service)
        // A Service keeps its application context rather than itself.
        val applicationContext = service.applicationContext
        Preconditions.checkNotNull(applicationContext)
        context = applicationContext
    }

    override fun initialize(callback: FlowUtils) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 1)
        // The pool has at most one thread, and with core timeout allowed, that thread exits after
        // 15 idle seconds, so nothing stays alive after the work ends.
        ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory).apply {
            allowCoreThreadTimeOut(true)
            // The task gets this helper, the callback and the executor itself.
            execute(IndexedRunnable(17, this@ContextHelper, callback, this))
        }
    }

    /**
     * A LoadableFont defers to its own loader; a ResourceFont suspends until the resource loader
     * calls back, then applies the font's variation settings.
     */
    suspend fun loadFont(font: Font): Typeface? =
        when (font) {
            is LoadableFont -> font.loader.loadTypeface(
                context,
                font
            )
            is ResourceFont -> suspendCancellableCoroutine<Typeface> { cont ->
                ResumingFontCallback(cont, font).run {
                    // A restricted context cannot read resources, so fail right away
                    if (context!!.isRestricted) callbackFailAsync(-4, null)
                    else ResourceFonts.loadFont(context, font.resId, TypedValue(), 0, this, false, false)
                }
            }.withFontVariations(font.variationSettings, context)
            else -> throw IllegalArgumentException("Unknown font type: $font")
        }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, pkg: String): ApplicationInfo = context!!.packageManager.getApplicationInfo(pkg, flags)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, pkg: String): PackageInfo = context!!.packageManager.getPackageInfo(pkg, flags)

    @Throws(IOException::class)
    override fun createAdapter(input: AdapterConfig): CodecAdapter {
        val context = context
        // For example, SDK 30 with context present and the tv_screen feature makes the test false,
        // so the asynchronous adapter is used; SDK 27, SDK 30 without the feature, or a null
        // context below 31 take the fallback; SDK 31 and up always go asynchronous.
        return if (
          Build.VERSION.SDK_INT < 31 && (context == null || Build.VERSION.SDK_INT < 28 || !context.packageManager
              .hasSystemFeature("com.amazon.hardware.tv_screen"))
        ) {
            FallbackAdapterFactory(6).createAdapter(input)
        } else {
            val trackType = MediaUtils.trackTypeOf((input.format as TrackFormat).mimeType)
            Logger.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + PlayerUtil.trackTypeName(trackType))
            // Separate handler-thread suppliers, with 0 and 1 as their second argument, are built
            // for the same track type.
            ClipsRepository(HandlerThreadSupplier(trackType, 0), HandlerThreadSupplier(trackType, 1)).createAdapter(input)
        }
    }

    /**
     * When the caller is this process's own uid, this app itself is checked; otherwise the
     * caller's package name is looked up, and an unknown uid gives false.
     */
    fun isInstantAppCaller(): Boolean =
        if (Binder.getCallingUid() == Process.myUid()) AppChecks.isInstantApp(context) else context!!.packageManager.getNameForUid(Binder.getCallingUid())
            ?.let { context.packageManager.isInstantApp(it) } ?: false

    /**
     * Blocking counterpart of loadFont; any other Font type returns null instead of throwing.
     */
    fun loadTypeface(font: Font): Typeface? =
        if (font is LoadableFont) font.loader.loadTypefaceBlocking(context, font) else if (font is ResourceFont) ResourceFonts.getFont(context, font.resId)!!
            .withFontVariations(font.variationSettings, context) else null

    constructor(context: Context, marker: Char) {
        // The given context is kept as is; the marker only tells this constructor apart from the
        // others.
        this.context = context
    }

    constructor(context: Context, mode: Int) {
        // Only mode 3 keeps the given context; every other mode keeps its application context.
        this.context = if (mode == 3) context else context.applicationContext
    }
}
