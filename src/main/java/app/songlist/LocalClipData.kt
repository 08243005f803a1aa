/*
 * Holds one clip's display data as an immutable value: media links, artist details, caption and
 * lyrics text, model information, counts and flags. It carries no logic, so modified copies come
 * from the generated copy function.
 */
package app.songlist

import badge.ModelBadge
import com.calvazo.android.common_db.database.entities.CaptionMentionsEntity
import identifiers.Id
import kotlin.time.Duration
import media.MediaType
import app.reaction.Reaction2
import ui.model2.UserHandle as Handle
import ui.model2.Url

/**
 * Only clipId, mediaType, mediaUrl and isPublic are non-nullable; fields with no default, such as
 * artistName or prompt, must still be passed, even as null.
 */
data class LocalClipData(
    val clipId: Id,
    val mediaType: MediaType,
    val mediaUrl: Url,
    val artistName: String?,
    val artistUserId: Id?,
    val handle: Handle?,
    val artistAvatarUrl: Url?,
    val nowPlayingTitle: String?,
    val albumImageUrl: Url?,
    val videoCoverUrl: Url?,
    val previewUrl: Url?,
    val lyricsString: String?,
    val caption: String? = null,
    val captionMentions: CaptionMentionsEntity? = null,
    val isPublic: Boolean = false,
    val modelName: String?,
    val majorModelVersion: String?,
    val reaction: Reaction2? = null,
    val prompt: String?,
    val gptPrompt: String?,
    val tags: String?,
    val displayTags: String?,
    val status: String?,
    val downloadDisabledReason: String?,
    val commentCount: Int?,
    val upvoteCount: Int?,
    val duration: Duration? = null,
    val playCount: Int? = null,
    val isFollowing: Boolean? = null,
    val canRemix: Boolean? = null,
    val isRemix: Boolean? = null,
    val remixTask: String? = null,
    val optOutVideoCoverHook: Boolean? = null,
    val modelBadge: ModelBadge? = null,
    val type: String? = null,
)
