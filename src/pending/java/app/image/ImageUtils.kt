/*
 * Collects standalone helpers for image loading, covering bitmap formats, resource closing, URL
 * and URI checks, and size resolution; none needs another to be called first.
 */
package app.image

import Ge.w_2
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import app.util2.ChipSelector
import hierarchy.u_2
import java.io.Closeable
import sizes.FixedSize
import text.StringFormatter
import net.jalvovia.r

internal object ImageUtils {

    val supportedConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    /** The [Bitmap.Config] constant for a hardware bitmap. */
    val hardwareConfig = Bitmap.Config.HARDWARE

    /** Closes [closeable], ignoring checked exceptions. */
    inline fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Unchecked exceptions are rethrown, so only checked failures from close are
            // swallowed.
            throw e
        } catch (e: Exception) {
        }
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        // A null, empty or whitespace-only URL gives null without consulting the map.
        return if (url != null && !url.isBlank()) {
            // Drop the fragment and the query, then take the extension of the last path segment.
            val path = u_2.p0(u_2.p0(url, '#'), '?')
            mimeTypeMap.getMimeTypeFromExtension(
                u_2.n0('.', u_2.n0('/', path, path), "")
            )
        } else {
            null
        }
    }

    fun Uri.isAssetUri(): Boolean {
        // True only for file-scheme URIs where w_2.y0 of the path segments gives android_asset.
        return scheme == ContentResolver.SCHEME_FILE &&
            w_2.y0(pathSegments) == "android_asset"
    }

    fun ChipSelector.resolveSize(default: Int): Int {
        // A FixedSize keeps its own size; otherwise the ordinal of default picks Int.MIN_VALUE for
        // 0 or Int.MAX_VALUE for 1, and any other ordinal throws.
        return when (this) {
            is FixedSize -> size
            else -> when (StringFormatter.ordinalOf(default)) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    val emptyEntries = r(ArrayList<String>(20).toTypedArray())
}
