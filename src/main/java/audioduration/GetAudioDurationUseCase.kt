package audioduration

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Reads how long the audio at a uri plays; fails when the file carries no readable duration.
 */
class GetAudioDurationUseCase(val context: Context) {
    operator fun invoke(uri: Uri): Result<Duration> = runCatching {
        MediaMetadataRetriever().use { retriever ->
            retriever.setDataSource(context, uri)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                ?: error("no duration in $uri")
            durationMs.milliseconds
        }
    }
}
