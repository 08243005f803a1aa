/*
 * Maps image data to what the coil3 image pipeline loads, with the branch chosen by the kind given
 * at construction: 0 Android Uri, 1 File, 2 okio Path, 3 resource id, 4 String, and any other kind
 * a Url. Each branch casts data to its own type, so a mapper given data of another type throws
 * ClassCastException.
 */
package app.image.keymapper

import android.content.res.Resources
import android.net.Uri
import ui.model2.Url
import coil3.map.FileMapper
import coil3.map.Mapper
import coil3.request.Options
import coil3.toUri
import okio.Path
import java.io.File

/**
 * The default kind, URL (5), reaches the else branch.
 */
public final class KeyMapper(public val kind: Int = URL) : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Any? {
        when (kind) {

            0 -> return (data as Uri).toString().toUri()

            1 -> return FileMapper().map(data as File, options)

            2 -> {
                // A Path is first turned into a File so that the same FileMapper handles both.
                return FileMapper().map((data as Path).toFile(), options)
            }

            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                // Only ids that resolve to a resource entry are mapped.
                try {
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return "android.resource://${context.packageName}/$resId".toUri()
            }

            4 -> return (data as String).toUri()

            else -> return (data as Url).url
        }
    }

    companion object {
        /** The kind that maps a Url, the one the app registers with its image loader. */
        const val URL = 5
    }
}
