package camera

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Removes an entry [CreatePhotoUriUseCase] made once its photo is no longer needed. */
class CleanupPhotoUriUseCase(private val context: Context) {
    suspend operator fun invoke(uri: Uri) {
        withContext(Dispatchers.IO) { runCatching { context.contentResolver.delete(uri, null, null) } }
    }
}
