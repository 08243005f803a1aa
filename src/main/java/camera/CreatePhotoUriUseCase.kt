package camera

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Makes room for one camera capture: a new file in the app's cache, whose content uri (from the
 * manifest's FileProvider) the camera app writes to. Null when the file can't be made.
 */
class CreatePhotoUriUseCase(private val context: Context) {
    operator fun invoke(): Uri? = runCatching {
        val dir = File(context.cacheDir, "photos").apply { mkdirs() }
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }.getOrNull()
}
