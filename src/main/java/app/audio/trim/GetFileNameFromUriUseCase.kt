package app.audio.trim

import android.net.Uri
import android.provider.OpenableColumns

/**
 * The display name of a picked file, or the last path segment when the provider has none.
 */
class GetFileNameFromUriUseCase(private val contentResolverHolder: ContentResolverHolder) {
    operator fun invoke(uri: Uri): Result<String> = runCatching {
        val displayName = contentResolverHolder.resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        displayName ?: uri.lastPathSegment ?: error("no name for $uri")
    }
}
