/*
 * Holds one song entry as a flat set of fields and converts it into a Clip for display; both the
 * conversion and the isPreview check read the same type field, so a change to how SongType is
 * handled affects both.
 */
package app.songlist

import badge.ModelBadge
import com.calvazo.android.common_db.database.entities.CaptionMentionsEntity
import identifiers.Id
import media.MediaType
import app.reaction.Reaction2
import ui.model2.UserHandle as Handle
import ui.model2.Url
import kotlin.time.Duration
import java.util.Date

/**
 * Only id, createdAt, mediaUrl and isPublic are required; every other field may be null, and the
 * mapper passes those nulls through unchanged.
 */
data class SongListData(
    val id: Id,
    val createdAt: Date,
    val status: String?,
    val displayImageUrl: Url?,
    val mediaUrl: Url,
    val videoCoverUrl: Url?,
    val previewUrl: Url?,
    val artistName: String?,
    val artistUserId: Id?,
    val handle: Handle?,
    val artistAvatarUrl: Url?,
    val title: String?,
    val tags: String?,
    val displayTags: String?,
    val playCount: Int?,
    val isPublic: Boolean,
    val modelName: String?,
    val majorModelVersion: String?,
    val reaction: Reaction2?,
    val prompt: String?,
    val gptPrompt: String?,
    val commentCount: Int?,
    val upvoteCount: Int?,
    val caption: String?,
    val captionMentions: CaptionMentionsEntity?,
    val downloadDisabledReason: String?,
    val duration: Duration?,
    val canRemix: Boolean?,
    val isRemix: Boolean?,
    val remixTask: String?,
    val optOutVideoCoverHook: Boolean?,
    val modelBadge: ModelBadge?,
    val type: SongType?,
    ) {

    /**
     * Builds an audio Clip by copying fields across and renaming several: mediaUrl becomes
     * audioUrl, displayImageUrl becomes imageUrl, previewUrl becomes previewAudioUrl, gptPrompt
     * becomes gptDescriptionPrompt and tags becomes genres.
     */
    fun toSongListItem(): Clip {
        // createdAt and playCount are not copied, remixTemplate is always null, and type carries
        // over only as clipTag.
        return Clip(
            id = id,
            mediaType = MediaType.AUDIO,
            audioUrl = mediaUrl,
            artistName = artistName,
            artistUserId = artistUserId,
            handle = handle,
            artistAvatarUrl = artistAvatarUrl,
            title = title,
            imageUrl = displayImageUrl,
            videoCoverUrl = videoCoverUrl,
            previewAudioUrl = previewUrl,
            caption = caption,
            captionMentions = captionMentions,
            reaction = reaction,
            isPublic = isPublic,
            modelName = modelName,
            majorModelVersion = majorModelVersion,
            prompt = prompt,
            gptDescriptionPrompt = gptPrompt,
            genres = tags,
            displayTags = displayTags,
            status = status,
            remixTask = remixTask,
            remixTemplate = null,
            downloadDisabledReason = downloadDisabledReason,
            commentCount = commentCount,
            upvoteCount = upvoteCount,
            duration = duration,
            optOutVideoCoverHook = optOutVideoCoverHook,
            canRemix = canRemix,
            isRemix = isRemix,
            modelBadge = modelBadge,
            // any known song type marks the item with the "preview" tag
            clipTag = if (type != null) "preview" else null,
        )
    }

    /**
     * Matches PREVIEW exactly, so a song with any other non-null type is false here even though
     * its Clip still carries the preview tag.
     */
    val isPreview: Boolean get() = type == SongType.PREVIEW
}
