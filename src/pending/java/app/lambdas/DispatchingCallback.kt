/*
 * Runs one of many small actions, chosen by an integer tag, on an untyped payload, and returns
 * that action's result or Unit. Some tags build log message strings from the payload. Others
 * return the payload itself, build iterators, invoke or close objects, send a RemoteAction's
 * PendingIntent, decode an SVG into a bitmap, or list class path roots. Each branch casts the
 * payload to the type it expects, so a payload of the wrong type throws ClassCastException.
 * LazySlotTable creates instances with tag 0.
 */
package app.lambdas

import app.hooks.LocalHookData
import G0.T0
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.util.Log
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.d2_2
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent
import e7.J0_2
import java.io.File
import java.net.URI
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import t0.L0_2

/**
 * The tag and payload are fixed at construction, so every call to invoke repeats the same action
 * on the same payload.
 */
class DispatchingCallback(val payload: Any, val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                // Tag 0 acts only when the layout object's j is non-null, and it returns Unit
                // either way.
                val node = (payload as androidx.compose.foundation.lazy.layout.b_2).j
                if (node != null) {
                    N1.r.i(node)
                }
                Unit
            }

            1 -> (payload as s6.u_2).a.d.value
            2 -> "failed to map $payload"
            3 -> payload
            4 -> {
                val uri = payload as Uri
                "Deeplink uri: $uri, scheme: ${uri.scheme}, host: ${uri.host}, path: ${uri.path}, encodedQuery: ${uri.encodedQuery}"
            }
            5 -> payload
            6 -> {
                (payload as E0.c_2).X.invoke(!payload.W)
                Unit
            }
            7 -> E7.a_2(payload as E7.b_2, 0)
            8 -> payload
            9 -> T0(payload as L0_2, 0.0f)
            10 -> (payload as G0.l0_2).d()
            11 -> m2.j_2((payload as m2.k).c())
            // Tags 12 and 13 build a fresh iterator on each call, so every call starts from the
            // first element.
            12 -> (payload as Array<*>).iterator()
            13 -> (payload as Sequence<*>).iterator()
            14 -> {
                // Decodes the SVG and renders it into a bitmap of the requested size
                val decoder = payload as I6.d_2
                val source = decoder.a.m0()
                // The source is always closed; a close failure is kept as suppressed behind a parse failure
                var failure: Throwable? = null
                // A parse failure is held rather than thrown, so the close below still runs.
                val parsed = try {
                    A1_2.y(source)
                } catch (e: Throwable) {
                    failure = e
                    null
                }
                try {
                    source.close()
                } catch (e: Throwable) {
                    if (failure == null) failure = e else p7.l_2.m(failure, e)
                }
                if (failure != null) {
                    throw failure
                }
                // Reaching this line means neither parsing nor closing failed, so parsed is
                // non-null.
                val result = parsed!!
                val svg = result.a as e7.r0_2
                val root = svg.a as e7.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.o
                // The viewBox becomes left, top, right and bottom edges, with g() and h()
                // supplying the right and bottom edges.
                val viewBoxRect = if (viewBox == null) null else RectF(viewBox.b, viewBox.c, viewBox.g(), viewBox.h())
                val bounds = if (viewBoxRect != null) {
                    floatArrayOf(viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom)
                } else {
                    null
                }
                val width: Float
                val height: Float
                // The intrinsic size comes from the viewBox when there is one. For example, edges
                // 10, 20, 110 and 70 give a width of 100 and a height of 50. Without a viewBox,
                // the size comes from the d and e of svg.p().
                if (bounds != null) {
                    width = bounds[2] - bounds[0]
                    height = bounds[3] - bounds[1]
                } else {
                    if (svg.a as e7.T_2? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = svg.p().d
                    if (svg.a as e7.T_2? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = svg.p().e
                }
                // A non-positive intrinsic dimension falls back to 512 pixels. Otherwise the value
                // is converted by Ve.a_2.x.
                val targetWidth = if (width > 0.0f) Ve.a_2.x(width) else 512
                val targetHeight = if (height > 0.0f) Ve.a_2.x(height) else 512
                val options = decoder.b
                val size = options.b
                val maxSize = s6.m_2.e(options, G6.h_2.b) as H6.h_2
                val scale = options.c
                // The result packs both dimensions into one Long, with the width in the upper 32
                // bits and the height in the lower 32, and the next two lines unpack them.
                val packedSize = d2_2.o(targetWidth, targetHeight, size, scale, maxSize)
                var bitmapWidth = (packedSize shr 32).toInt()
                var bitmapHeight = (packedSize and 0xffffffffL).toInt()
                if (width > 0.0f && height > 0.0f) {
                    val widthScale = bitmapWidth / width
                    val heightScale = bitmapHeight / height
                    // Ordinal 0 takes the larger ratio and ordinal 1 the smaller. For example, an
                    // intrinsic 100x50 into a 200x200 target gives ratios 2 and 4. Ordinal 0 then
                    // yields 400x200, while ordinal 1 yields 200x100, keeping the aspect ratio in
                    // both cases.
                    val multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    bitmapWidth = (multiplier * width).toInt()
                    bitmapHeight = (multiplier * height).toInt()
                    // Without a viewBox, one covering 0,0 to the intrinsic size is set, so the
                    // drawing scales with the bitmap once the root width and height become 100%.
                    if (bounds == null) {
                        val box = floatArrayOf(0.0f, 0.0f, width, height)
                        val left = box[0]
                        val top = box[1]
                        val boxWidth = box[2] - left
                        val boxHeight = box[3] - top
                        val documentRoot = svg.a as e7.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                        documentRoot.o = e7.r(left, top, boxWidth, boxHeight)
                    }
                }
                val widthRoot = svg.a as e7.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                // Width and height are set to 100% so that the root spans the bitmap dimensions
                // computed above.
                widthRoot.r = J0_2.s("100%")
                val heightRoot = svg.a as e7.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.s = J0_2.s("100%")
                // A CSS string in the options is scanned and parsed into result.b, which the
                // render call below receives. Without one, result.b is passed through unchanged.
                val css = s6.m_2.e(options, I6.b_2.a) as String?
                if (css != null) {
                    val renderOptions = W5.c_2(20)
                    val cssParser = C3.a_2(2)
                    val cssScanner = e7.c_2(css)
                    cssScanner.R()
                    renderOptions.b = cssParser.f(cssScanner)
                    result.b = renderOptions
                }
                val bitmap = s6.m_2.i(I6.e_2(svg, result.b as W5.c_2?, bitmapWidth, bitmapHeight))
                v6.h_2(s6.a_2(bitmap), true)
            }
            // Tags 15 to 24 mostly build log strings. Tag 17 returns a list size instead, and tag
            // 18 reads MainActivity.i and then returns the payload.
            15 -> "Transferred ${(payload as ArrayList<*>).size} items to cast device"
            16 -> "CHOSEN SONG: $payload"
            17 -> (payload as List<*>).size
            18 -> {
                MainActivity.i
                payload
            }
            19 -> "prepareMedia(): player already assigned for hook id: ${(payload as LocalHookData).hookId}"
            20 -> "Successfully flushed $payload"
            21 -> "Removed ${(payload as Ref.IntRef).element} old media items"
            22 -> "✅ Preloaded ${(payload as B3.N_2).a}"
            23 -> "Updating last page: $payload"
            24 -> "Null user handle received in ToggleFollowCreator event for hook id: ${(payload as HooksFeedEvent.ToggleFollowCreator).hook.hookId}"
            25 -> (payload as N0.e_2).Z()
            26 -> {
                (payload as J0.g_2).close()
                Unit
            }
            27 -> {
                // On API 34 and above, the intent is sent with a bundle derived from
                // ActivityOptions.makeBasic(), and a CanceledException is only logged. Below 34,
                // send() is called plain and the exception propagates.
                val remoteIntent = (payload as RemoteAction).actionIntent
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        remoteIntent.send(L0.s_2.g(ActivityOptions.makeBasic()).toBundle())
                    } catch (e3: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $remoteIntent error: $e3",
                        )
                    }
                } else {
                    remoteIntent.send()
                }
                Unit
            }
            28 -> {
                // Class path roots: plain directories, then jars named by their manifests
                val classAndResourceLoader = payload as Lf.f_2
                val classLoader = classAndResourceLoader.c
                // Each class path root that getResources("") reports with the file protocol is
                // paired with the loader's d and the result of J8.E_2.c on that directory. Roots
                // with other protocols are dropped.
                classLoader.getResources("").toList()
                    .mapNotNull {
                        if (it.protocol == "file") Pair(
                            classAndResourceLoader.d,
                            J8.E_2.c(File(it.toURI()))
                        )
                        else null
                    }
                    .plus(classLoader.getResources("META-INF/MANIFEST.MF").toList()
                        .mapNotNull {
                            // Only jar:file: URLs that contain the separator are kept, and a
                            // separatorIndex of -1 drops the entry. substring(4, separatorIndex)
                            // strips the jar: prefix and the entry path, so
                            // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF yields file:/lib/a.jar.
                            val url = it.toString()
                            val str1 = if (url.startsWith("jar:file:")) {
                                val separatorIndex = cf.u_2.S(6, url, "!")
                                if (separatorIndex != -1) {
                                    val str2 = url.substring(4, separatorIndex)
                                    val file = File(URI.create(str2))

                                    Pair(
                                        Lf.j_2.c(J8.E_2.c(file), classAndResourceLoader.d, H0.a_2(16)),
                                        Lf.f_2.f
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            str1
                        })
            }
            else -> {
                // Every tag outside 0 to 28 lands here. If n is set, the result is O5.t_2.p(node);
                // otherwise it is J0.c_2.b.
                val node = payload as M0.h_2
                if (node.n) O5.t_2.p(node) else J0.c_2.b
            }
        }
    }
}
