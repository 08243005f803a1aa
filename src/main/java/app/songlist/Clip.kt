package app.songlist

import app.reaction.Reaction2
import badge.ModelBadge
import com.calvazo.android.common_db.database.entities.CaptionMentionsEntity
import identifiers.Id
import kotlin.time.Duration
import media.MediaType
import ui.model2.Url
import ui.model2.UserHandle

/**
 * A playable song as lists, the queue and the player show it. Only id, mediaType and audioUrl are
 * always known.
 */
data class Clip(
    val id: Id,
    val mediaType: MediaType,
    val audioUrl: Url,
    val artistName: String? = null,
    val artistUserId: Id? = null,
    val handle: UserHandle? = null,
    val artistAvatarUrl: Url? = null,
    val title: String? = null,
    val imageUrl: Url? = null,
    val videoCoverUrl: Url? = null,
    val previewAudioUrl: Url? = null,
    val caption: String? = null,
    val captionMentions: CaptionMentionsEntity? = null,
    val isPublic: Boolean = false,
    val modelName: String? = null,
    val majorModelVersion: String? = null,
    val reaction: Reaction2? = null,
    val prompt: String? = null,
    val gptDescriptionPrompt: String? = null,
    val genres: String? = null,
    val displayTags: String? = null,
    val status: String? = null,
    val downloadDisabledReason: String? = null,
    val commentCount: Int? = null,
    val upvoteCount: Int? = null,
    val duration: Duration? = null,
    val remixTemplate: String? = null,
    val canRemix: Boolean? = null,
    val isRemix: Boolean? = null,
    val remixTask: String? = null,
    val optOutVideoCoverHook: Boolean? = null,
    val modelBadge: ModelBadge? = null,
    val clipTag: String? = null,
    val playCount: Int? = null,
    val lyrics: String? = null,
) {
    /** Where the clip's audio is. */
    val url: String get() = audioUrl.url

    /** The line under the title in song rows (song select): the song's style tags. */
    val subtitle: String? get() = displayTags ?: genres
}

/** The clip's id as a plain string (for Java callers: [Id] is a value class). */
val Clip.idValue: String
    get() = id.value
