/*
 * Turns an image behind a content URI into an inline JPEG data URL string.
 */
package app.lyrics

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import app.audio.trim.ContentResolverHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream

/**
 * Reads the image at [uri] and returns it as a JPEG data URL, or null if that fails.
 */
suspend fun ContentResolverHolder.imageToDataUrl(uri: android.net.Uri): String? {
    return try {
        val inputStream = resolver.openInputStream(uri)
        // An undecodable image yields null here, so compress throws and the catch returns null.
        val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        val outputStream = java.io.ByteArrayOutputStream()
        // Quality 80 of 100 re-encodes the source image as JPEG.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, outputStream)
        // NO_WRAP keeps the Base64 text on one line, as a data URL needs.
        val b64 = android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.NO_WRAP)
        "data:image/jpeg;base64,$b64"
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
