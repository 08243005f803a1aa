/*
 * Downloads one audio file by its id and streams the bytes into the content URI, returning whether
 * this finished without an exception.
 */
package app.flow.collect

import android.content.Context
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.dowload.DownloadService

class AudioFileSaver(
    private val audioId: String,
    private val destinationUri: Uri,
    private val context: Context,
    private val downloadService: DownloadService
) {
    suspend fun save(): Boolean {
        return try {
            val response = downloadService.downloadAudioFile(audioId)

            // Both streams sit in use blocks, so the input is closed even when opening or copying
            // to the output throws.
            response.source().inputStream().use { input ->
                context.contentResolver.openOutputStream(destinationUri)?.use { output ->
                    input.copyTo(output)
                }
            }

            true
        } catch (ex: Exception) {
            // Any exception from the download, the open or the copy is reported here and becomes
            // false instead of being thrown.
            FirebaseCrashlytics.getInstance().recordException(ex)
            false
        }
    }
}
