package app.capture

import android.content.Context
import android.net.Uri
import android.util.Base64

/**
 * Reads the image at uri and returns its bytes as Base64 (no line breaks), the form the
 * generation request takes for uploaded images.
 */
fun encodeImage(context: Context, uri: Uri): String {
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        ?: error("could not open image $uri")
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
