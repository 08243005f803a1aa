package app.downloads

import android.content.Context
import android.net.Uri
import app.flow.collect.AudioFileSaver
import com.calvazo.android.common_networking.remote.dowload.DownloadService

/**
 * Saves a song's audio into a file the user picked.
 */
class CommentsRepository(
    private val context: Context,
    private val downloadService: DownloadService,
) {
    /** True when the audio was written to [destinationUri]. */
    suspend fun save(audioId: String, destinationUri: Uri): Boolean =
        AudioFileSaver(audioId, destinationUri, context, downloadService).save()
}
