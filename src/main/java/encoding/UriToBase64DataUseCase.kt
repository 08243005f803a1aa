package encoding

import android.content.ContentResolver
import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the content at a uri into a base64 data uri ("data:image/jpeg;base64,..."); null when it can't be read. */
class UriToBase64DataUseCase(private val resolver: ContentResolver) {
    suspend fun get(uri: Uri): String? = withContext(Dispatchers.IO) {
        val bytes = runCatching { resolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
        bytes?.let { "data:${resolver.getType(uri) ?: "image/jpeg"};base64," + Base64.encodeToString(it, Base64.NO_WRAP) }
    }
}
