/*
 * Bundles many unrelated zero-argument actions into one function object: the constructor stores a
 * payload and an opcode, and each call to invoke casts the payload to the type its opcode expects
 * and runs the matching branch. Some branches return a value, such as a paging source, a message
 * string, a cache, a database helper, a decoded image result or a count. The others perform a side
 * effect and end by returning Unit. Both fields are vals, so one instance always runs the same
 * branch. The longest branch decodes an image in two passes: it first reads size, type and
 * orientation, then samples, scales and, when needed, mirrors or rotates the pixels.
 */
package app.tasks

import android.app.ActivityManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import app.crashlytics.TaggedValue
import app.feed2.DiscoverPagingSource
import app.ui7.ConfigurationPayload

import com.google.android.gms.internal.measurement.d2_2
import com.revenuecat.purchases.models.StoreTransaction
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.entities.hooks.VideoHookSchema
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenEvent
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel
import com.calvazo.android.ui.screens.home.profile.followers.ProfileFollowListEvent
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsState
import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import com.calvazo.android.ui.screens.splash.SplashScreenEffect

import java.io.File

import kotlin.NoWhenBranchMatchedException

import app.tasks.w_2
import app.tasks.x_2

import p0.i0_2
import p0.s0_2

import r0.D0_2
import r0.t0_2

import t0.h1_2
import t0.z0_2

/**
 * The payload's runtime type must match what the opcode's branch casts it to, or invoke throws
 * ClassCastException. Any opcode outside 0 to 23 falls to the last branch, which returns the
 * payload as a StoreTransaction.
 */
class SwitchTask(
    data: Any?, @JvmField val opcode: Int
) : (() -> Any) {

    @JvmField
    val scratch: Any? = data

    /**
     * Side-effect branches fall through the when and reach the Unit return at the end, while value
     * branches return directly.
     */
    override fun invoke(): Any {
        val s = scratch
        when (opcode) {

            // Runs each pending command's callback over the full entries of its provider's table
            // while holding the lock state.g, and repeats the whole pass while state.c() reports
            // true.
            0 -> {
                val state = s as x_2
                do {
                    synchronized(state.g) {
                        // The flag state.c stops a pass from starting while one is already running
                        // on this state; if it is set, the pass is skipped and only the loop
                        // condition is evaluated.
                        if (!state.c) {
                            state.c = true
                            try {
                                val queue = state.f
                                val content = queue.a
                                val size = queue.c
                                for (index in 0 until size) {
                                    val cmd = content[index] as w_2
                                    val provider = cmd.g
                                    val elements = provider.b
                                    val metadata = provider.a
                                    // Metadata holds one long of eight control bytes per group,
                                    // and groups 0 through size minus 2 are scanned; a metadata
                                    // array of size 3 gives lastGroup 1, and sizes below 2 skip
                                    // the scan.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // a group whose eight control bytes are all empty or deleted is skipped
                                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                                // For a group below lastGroup, for example 0 minus
                                                // 2, the difference is -2, which inverts to 1 and
                                                // shifts to 0, so count is 8. At lastGroup the
                                                // difference 0 inverts to -1 and shifts to 1, so
                                                // count is 7 and the break below ends the scan.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // a control byte below 0x80 marks a full slot
                                                    if ((slots and 0xffL) < 128L) {
                                                        // The element index is group times eight plus slot,
                                                        // so group 2, slot 3 reads elements[19].
                                                        cmd.a.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting moves the next slot's control byte into
                                                    // the low eight bits.
                                                    slots = slots shr 8
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Called once per command after its entries are visited,
                                    // including when the scan was skipped.
                                    provider.e()
                                }
                            } finally {
                                // Reset in finally so that an exception from a callback cannot
                                // leave the flag set and block later passes.
                                state.c = false
                            }
                        }
                    }
                } while (state.c())
            }

            // Unwraps the tagged value as the discover service and builds a new paging source on
            // every call.
            1 -> return DiscoverPagingSource((s as TaggedValue).value as DiscoverService)

            2 -> {
                val vm = s as NotificationsViewModel
                vm.onEvent(
                    NotificationsScreenEvent.DismissNotificationBannerContent
                )
            }

            3 -> {
                val vm = s as SongDetailsViewModel
                vm.onEvent(
                    SongDetailsMviEvent.PostSongSubmitClicked
                )
            }

            4 -> t1.j_2.a(s as t1.j_2)

            5 -> (s as e.l_2).a("image/*")

            6 -> {
                val activity = s as o5.g_2
                activity.lifecycle.a(o5.b_2(activity))
            }

            7 -> return "Configuration Fetch Route Result ${(s as SplashScreenEffect.ConfigurationFetchRouteResult).configurationFetchSuccess}"
            8 -> return s as ConfigurationPayload
            9 -> return s0_2.h((s as mf.B_2).coroutineContext)
            10 -> {
                val state = s as i0_2
                val timer = state.e
                // A null timer gives 0; otherwise the timer's l value is read as a Number and
                // widened to Long.
                state.f = if (timer != null) (timer.l.value as Number).toLong() else 0L
            }

            11 -> {
                val node = s as D0_2
                // node.A receives the result of N1.r.e, and node.B receives a new r0.s_2 built
                // from that result's a to d fields, or null when the result is null.
                val configuration = N1.r.e(node, t0_2.a) as r0.t_2?
                node.A = configuration
                node.B = if (configuration != null) {
                    r0.s_2(configuration.a, configuration.b, configuration.c, configuration.d)
                } else {
                    null
                }
            }

            // Both messages embed the payload's string form, and a null payload prints as null.
            12 -> return "Failed to parse model badge data - API format issue: $s"
            13 -> return "Invalid badge data format from API: $s"
            14 -> {
                val vm = s as FollowListViewModel
                vm.onEvent(ProfileFollowListEvent.Refresh)
            }

            15 -> return Ff.l_2.z(s as Fe.l_2)
            16 -> {
                // Builds a two-level cache whose strong part is sized from the app's memory class:
                // 20 percent by default and 15 percent on a low-RAM device.
                val context = (s as com.google.firebase.messaging.u_2).b as Context
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = B6.f_2(0)
                // Defaults to 256 when the memory class cannot be read. Failures, including a null
                // ActivityManager hitting !!, are caught and the defaults are kept.
                var memoryClass = 256
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    // 0x100000 is the large heap application flag
                    memoryClass = if (context.applicationInfo.flags and 0x100000 != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                } catch (e: Exception) {
                }
                // memoryClass is in megabytes. For example, 256 at 0.2 gives 268435456 times 0.2,
                // or 53687091 bytes, and 128 at 0.15 gives 20132659 bytes.
                val maxSize = (percent * (memoryClass * 1048576L)).toLong()
                // A non-positive size selects A.f_2 with argument 8 instead of W5.c_2, and either
                // way weakCache is shared with the returned pair.
                val strongCache: B6.g_2 = if (maxSize > 0L) W5.c_2(maxSize, weakCache) else A.f_2(weakCache, 8)
                return B6.c_2(strongCache, weakCache)
            }

            17 -> return (s as m2.c_2).k0(125)

            18 -> return of.o_2.b((s as of.h_2).g()) as z0_2

            19 -> return (s as h1_2).n

            20 -> {
                val builder = s as t5.g_2
                val helper: SQLiteOpenHelper =
                    if (builder.b != null && builder.d) {
                        val file = File(builder.a.noBackupFilesDir, builder.b).absolutePath
                        t5.f_2(
                            builder.a, file, t0.t_2(1),
                            builder.c, builder.e
                        )
                    } else {
                        t5.f_2(
                            builder.a, builder.b, t0.t_2(1),
                            builder.c, builder.e
                        )
                    }
                helper.setWriteAheadLoggingEnabled(builder.g)
                return helper
            }

            21 -> return u.q_2.d("Clip null for hook id ", (s as VideoHookSchema).id)

            // Decodes the request's image in stages: a bounds-only pass for size and MIME type, an
            // optional EXIF read, a full decode with sampling and density scaling, and then a
            // mirror or rotation fix.
            22 -> {
                val options = BitmapFactory.Options()
                val request = s as v6.d_2

                val imageSource = e6.b_2(request.a.m0(), 1)
                val source = B.d_2.k(imageSource)

                // With inJustDecodeBounds set, BitmapFactory only fills outWidth, outHeight,
                // outMimeType and outConfig and allocates no pixels.
                options.inJustDecodeBounds = true
                val bounds = B.d_2.k(Kf.B_2(source))
                BitmapFactory.decodeStream(Kf.g_2(bounds, 1), null, options)
                // imageSource.c is checked after each read and thrown if set, so a recorded read
                // error surfaces as itself before decoding goes on.
                val boundsError = imageSource.c as Exception?
                if (boundsError != null) {
                    throw boundsError
                }

                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // When request.d.a is 0, orientation is read only for JPEG, WebP, HEIC and HEIF;
                // any other value reads it for every type.
                val readsExif = when (request.d.a) {
                    0 -> mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" ||
                            mimeType == "image/heic" || mimeType == "image/heif")
                    else -> true
                }
                val exifOrientationHelper = if (readsExif) {
                    val exifSource = B.d_2.k(Kf.B_2(source))
                    val exif = j3.g_2(e6.h_2(Kf.g_2(exifSource, 1), 1))
                    val orientation = exif.d(1, "Orientation")
                    // EXIF orientations 2, 4, 5 and 7 include a mirror. The rotation kept as field
                    // b comes from exif.m().
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    v6.k(flipped, exif.m())
                } else {
                    // v6.k.c supplies flipped and rotation when orientation is not read.
                    v6.k.c
                }
                val exifError = imageSource.c as Exception?
                if (exifError != null) {
                    throw exifError
                }

                options.inMutable = false
                val params = request.b
                if (s6.m_2.e(params, G6.i_2.c) as ColorSpace? != null) {
                    options.inPreferredColorSpace = s6.m_2.e(params, G6.i_2.c) as ColorSpace?
                }
                options.inPremultiplied = s6.m_2.e(params, G6.i_2.d) as Boolean

                var config = s6.m_2.e(params, G6.i_2.b) as Bitmap.Config?
                val rotation = exifOrientationHelper.b
                val flipped = exifOrientationHelper.a

                // The transform path draws onto a software Canvas, which cannot read HARDWARE
                // bitmaps, so a mirror or rotation forces ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }

                // JPEG carries no alpha, so when option G6.i_2.g is set an ARGB_8888 request is
                // narrowed to RGB_565.
                if (s6.m_2.e(params, G6.i_2.g) as Boolean && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }

                // A source whose own config is RGBA_F16 keeps that precision unless a HARDWARE
                // bitmap was requested.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val imageWidth = options.outWidth
                val imageHeight = options.outHeight

                if (imageWidth > 0 && imageHeight > 0) {
                    // Width and height swap for quarter turns so the target is computed in the
                    // orientation of the final bitmap; 4000x3000 rotated 90 becomes 3000x4000.
                    val srcWidth = if (rotation != 90 && rotation != 270) imageWidth else imageHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) imageHeight else imageWidth

                    val maxSize = s6.m_2.e(params, G6.h_2.b) as H6.h_2
                    val scaleMode = params.c
                    // the target size comes back packed as width in the high and height in the low 32 bits
                    val packedSize = d2_2.o(srcWidth, srcHeight, params.b, scaleMode, maxSize)
                    val dstWidth = (packedSize shr 32).toInt()
                    val dstHeight = (packedSize and 0xffffffffL).toInt()

                    // Sample sizes are powers of two no larger than the ratio: against a 1000x1000
                    // target, 3000/1000 is 3, giving 2, and 4000/1000 gives 4.
                    val idealWidthInSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val idealHeightInSample = Integer.highestOneBit(srcHeight / dstHeight)

                    // Ordinal 0 takes the smaller sample, which keeps the decode at least as large
                    // as the target on both sides; ordinal 1 takes the larger. With 2 and 4 that
                    // gives 2 or 4.
                    var sampleSize = when (scaleMode.ordinal) {
                        0 -> minOf(idealWidthInSample, idealHeightInSample)
                        1 -> maxOf(idealWidthInSample, idealHeightInSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than the target gives a ratio of 0, and highestOneBit(0) is
                    // 0, so it is raised to 1 here.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    val multiplier = sampleSize.toDouble()
                    // The multipliers compare the target with the sampled size. For example,
                    // 3000x4000 at sample 2 is 1500x2000, so a 1000x1000 target gives 0.667 and
                    // 0.5.
                    val widthMultiplier = dstWidth / (srcWidth / multiplier)
                    val heightMultiplier = dstHeight / (srcHeight / multiplier)

                    // Ordinal 0 takes the larger multiplier and ordinal 1 the smaller, pairing
                    // with the sample choice above; the example gives 0.667 under ordinal 0.
                    var scale = when (scaleMode.ordinal) {
                        0 -> maxOf(widthMultiplier, heightMultiplier)
                        1 -> minOf(widthMultiplier, heightMultiplier)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // INEXACT requests never enlarge beyond the sampled decode.
                    if (params.d == H6.d_2.INEXACT && scale > 1.0) {
                        scale = 1.0
                    }

                    val unscaled = scale == 1.0
                    options.inScaled = !unscaled
                    // BitmapFactory scales by inTargetDensity over inDensity, so one side is
                    // pinned at Int.MAX_VALUE and the other carries the factor with the most
                    // precision an Int allows. A factor of 2/3 puts inTargetDensity near
                    // 1431655765.
                    if (!unscaled) {
                        if (scale > 1.0) {
                            options.inDensity = Ve.a_2.w(Int.MAX_VALUE / scale)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = Ve.a_2.w(Int.MAX_VALUE * scale)
                        }
                    }
                } else {
                    // Without positive bounds, the image is decoded at full size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                val decoded: Bitmap? = try {
                    BitmapFactory.decodeStream(Kf.g_2(source, 1), null, options)
                } catch (e: Throwable) {
                    // On any decode failure, W5.f_2.o receives source and the error before the
                    // error is rethrown; on success, source is closed just after.
                    W5.f_2.o(source, e)
                    throw e
                }
                source.close()
                val decodeError = imageSource.c as Exception?
                if (decodeError != null) {
                    throw decodeError
                }

                var rawBitmap: Bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                val context = params.a
                // Tagging the bitmap with the display density makes BitmapDrawable report its
                // pixel size unchanged on this display.
                rawBitmap.density = context.resources.displayMetrics.densityDpi

                if (flipped || rotation > 0) {

                    val matrix = Matrix()

                    // The mirror and rotation pivot on the center, and the mapped bounds are then
                    // shifted back to the origin. For example, 400x300 rotated 90 maps to left 50
                    // and top -50, so the matrix translates by -50 and 50, giving a 300x400
                    // output.
                    val oldCenterX = rawBitmap.width / 2.0f
                    val oldCenterY = rawBitmap.height / 2.0f

                    if (flipped) {
                        matrix.postScale(-1f, 1f, oldCenterX, oldCenterY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), oldCenterX, oldCenterY)
                    }

                    val update = RectF(0f, 0f, rawBitmap.width.toFloat(), rawBitmap.height.toFloat())
                    matrix.mapRect(update)
                    if (update.left != 0f || update.top != 0f) matrix.postTranslate(-update.left, -update.top)

                    // Quarter turns swap width and height. The decoded config is reused, or
                    // ARGB_8888 when it is null.
                    val outBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(rawBitmap.width, rawBitmap.height, rawBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(rawBitmap.height, rawBitmap.width, rawBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(rawBitmap, matrix, v6.m_2.a)

                    // The decoded bitmap is recycled once drawn, so only outBitmap stays in use.
                    rawBitmap.recycle()
                    rawBitmap = outBitmap
                }

                val wrappedDrawable = s6.m_2.c(BitmapDrawable(context.resources, rawBitmap))
                // The flag is true when the image was sampled down or density-scaled.
                return v6.h_2(wrappedDrawable, options.inSampleSize > 1 || options.inScaled)
            }

            23 -> {
                // A null state or a null plan list counts as 0.
                val options = s as BillingOptionsState?
                return options?.subscriptionPlans?.size ?: 0
            }

            else -> return s as StoreTransaction

        }
        return Unit
    }

}
