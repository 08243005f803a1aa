/*
 * Turns a request model into a form that can be loaded, with type fixed at construction to pick
 * the conversion, and returns null when the model does not qualify. Types 0 to 4 handle, in order:
 * a byte array, a file URI, an HTTP result, a numeric resource id, and a named android.resource
 * URI. Any other type parses a string as a URI. Each branch casts data without checking, so a
 * model of the wrong kind throws.
 */
package app.fetch

import android.content.res.Resources
import android.net.Uri
import assets.AssetUriChecker
import hierarchy.StringUtils
import net.jalvovia.HttpResult
import request.RequestOptions
import util.CollectionUtils
import java.io.File
import java.nio.ByteBuffer

/**
 * Maps a request model to a type that can be loaded; [type] selects which kind of model is expected.
 */
class UriModelMapper(val type: Int) {
    fun map(data: Any, options: RequestOptions): Any? {
        when (type) {
            // ByteBuffer.wrap shares the array rather than copying it, so later writes to the
            // array show through the buffer.
            0 -> return ByteBuffer.wrap(data as ByteArray)

            1 -> {
                val uri = data as Uri
                // Asset URIs, URIs with any scheme other than file, and relative or empty paths
                // all fall through to null.
                if (!AssetUriChecker.isAssetUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        // Only absolute paths with at least one segment refer to a file.
                        if (StringUtils.startsWith(path ?: "", '/') &&
                            CollectionUtils.firstOrNull(uri.pathSegments) != null
                        ) {
                            if (uri.scheme != "file") {
                                // Without a scheme the whole string is taken as the path on disk.
                                return File(uri.toString())
                            }
                            val filePath = uri.path
                            if (filePath != null) {
                                return File(filePath)
                            }
                        }
                    }
                }
                return null
            }

            2 -> return (data as HttpResult).value

            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    // An id with no entry name, or one that makes the lookup throw
                    // NotFoundException, yields null instead of a URI.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }

            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // android.resource://<package_name>/<type>/<name>
                    if (authority != null && !StringUtils.isBlank(authority) && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        // An unknown package makes this call throw, and nothing here catches it.
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val resourceType = pathSegments[0]
                        val id = resources.getIdentifier(pathSegments[1], resourceType, packageName)
                        // getIdentifier returns 0 when no such resource exists, so an unresolvable
                        // name throws IllegalStateException instead of returning null.
                        check(id != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://$packageName/$id")
                    }
                }
                // URIs with another scheme, a blank authority or a segment count other than two
                // are not handled here.
                return null
            }

            else -> return Uri.parse(data as String)
        }
    }
}
