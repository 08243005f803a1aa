/*
 * Builds a metadata request from the edited fields and caption mentions and sends it through the
 * clips repository's metadata flow. Each emitted result goes to a SaveSongDetailsCollector that
 * gets the same edited values, so its analytics can tell which fields were part of this save.
 */
package app.songdetails

import com.calvazo.android.common_networking.remote.entities.CaptionsMentionsSpec
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.MentionSchema
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import app.callbacks.MentionState
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the edited song metadata (title, caption with mentions, lyrics, image) to the server
 * and hands the result to [SaveSongDetailsCollector].
 */
class SaveSongMetadataLambda(
    private val viewModel: SongDetailsViewModel,
    private val clipId: String,
    private val title: String?,
    private val caption: String?,
    private val mentions: List<MentionState>,
    private val lyrics: String?,
    private val imageUrl: String?,
    private val isPostSong: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each mention is passed on as start, end, handle and display name, in that order. An
        // empty mention list still sends an empty CaptionsMentionsSpec.
        viewModel.clipsRepository.setMetadataFlow(clipId = clipId, metadata = ClipMetadataSpec(
            title = title,
            caption = caption,
            caption_mentions = CaptionsMentionsSpec(mentions.map { MentionSchema(it.start, it.end, it.handle, it.displayName) }),
            lyrics = lyrics,
            image_url = imageUrl))
            .collect(SaveSongDetailsCollector(viewModel, imageUrl, isPostSong, title, caption, lyrics))
    }
}
