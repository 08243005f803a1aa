/*
 * Turns the server's clip objects into SongListData rows through two overloads, one for a search
 * result and one for a listed clip. Both build the row by position and share three private helpers
 * for the date, the caption mentions and the model badge. They differ where their inputs differ:
 * the search result has an optional id and optional metadata and carries no reaction, while the
 * listed clip always has an id, always has metadata and has a reaction to map.
 */
package mappers

import app.reaction.Reaction2
import app.songlist.SongListData
import app.songlist.SongType
import badge.BadgeColors
import badge.BadgeTheme
import badge.ModelBadge
import com.calvazo.android.common_db.database.entities.CaptionMentionsEntity
import com.calvazo.android.common_db.database.entities.MentionEntity
import com.calvazo.android.common_networking.remote.common.BadgeSchema
import com.calvazo.android.common_networking.remote.common.CaptionMentionsSchema
import com.calvazo.android.common_networking.remote.common.ModelBadgeSchema
import com.calvazo.android.common_networking.remote.common.RemoteClip
import com.calvazo.android.common_networking.remote.entities.ResultInner
import identifiers.Id
import java.time.OffsetDateTime
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import ui.model2.Url
import ui.model2.UserHandle

/**
 * Song rows from the clips the server sends: a search result or a playlist clip. A clip with no
 * audio (or a result with no id) gives no row.
 */
object SongListMapper {
    /**
     * Arguments are passed by position, so their order must follow SongListData's parameters
     * exactly; the lone null sits in the slot the other overload fills with the user's reaction.
     * The song type is the enum constant whose name matches the metadata type exactly: "PREVIEW"
     * gives SongType.PREVIEW, while "preview", an unknown name, missing metadata or a missing type
     * all end in the caught exception and give null.
     */
    @JvmStatic
    fun toSongListData(inner: ResultInner): SongListData? {
        // Returns before anything else is read, so a row never exists without both an id and an
        // audio address.
        val id = inner.id ?: return null
        val audioUrl = inner.audioUrl ?: return null
        // Metadata can be absent here, so every field read from it goes through a safe call and
        // may come out null.
        val metadata = inner.metadata
        return SongListData(
            Id(id),
            // A missing creation time falls back to the moment of conversion.
            inner.createdAt?.let(::parseDate) ?: Date(),
            inner.status.toString(),
            inner.imageLargeUrl?.let(::Url),
            Url(audioUrl),
            inner.videoCoverUrl?.let(::Url),
            inner.previewUrl?.let(::Url),
            inner.displayName ?: "",
            inner.userId?.let(::Id),
            inner.handle?.let(::UserHandle),
            inner.avatarImageUrl?.let(::Url),
            inner.title,
            metadata?.tags,
            inner.displayTags,
            inner.playCount,
            inner.isPublic ?: false,
            inner.modelName,
            inner.majorModelVersion,
            null,
            metadata?.prompt,
            metadata?.gptDescriptionPrompt,
            inner.commentCount,
            inner.upvoteCount,
            inner.caption,
            mentions(inner.captionMentions),
            inner.downloadDisabledReason,
            metadata?.duration?.seconds,
            metadata?.canRemix,
            metadata?.isRemix,
            metadata?.task,
            metadata?.optOutVideoCoverHook,
            metadata?.modelBadge?.let(::modelBadge),
            runCatching { SongType.valueOf(metadata?.type!!) }.getOrNull(),
        )
    }

    /**
     * Unlike the search-result overload, only a missing audio address gives null; the id is used
     * as it comes.
     */
    @JvmStatic
    fun toSongListData(clip: RemoteClip): SongListData? {
        val audioUrl = clip.audioUrl ?: return null
        val metadata = clip.clipMetadata
        val reaction = when (clip.clipReaction?.reactionType) {
            "L" -> Reaction2.LIKE
            "D" -> Reaction2.DISLIKE
            else -> null
        }
        // The creation time is always present here, so the fallback to the current moment covers
        // only text that fails to parse.
        return SongListData(
            Id(clip.id),
            parseDate(clip.createdAt) ?: Date(),
            clip.status,
            clip.imageLargeUrl?.let(::Url),
            Url(audioUrl),
            clip.videoCoverUrl?.let(::Url),
            clip.previewUrl?.let(::Url),
            clip.displayName ?: "",
            clip.userId?.let(::Id),
            clip.handle?.let(::UserHandle),
            clip.avatarImageUrl?.let(::Url),
            clip.title,
            metadata.tags,
            clip.displayTags,
            clip.playCount,
            clip.isPublic ?: false,
            clip.modelName,
            clip.majorModelVersion,
            reaction,
            metadata.prompt,
            metadata.gptDescriptionPrompt,
            clip.commentCount,
            clip.upvoteCount,
            clip.caption,
            mentions(clip.captionMentions),
            clip.downloadDisabledReason,
            metadata.duration?.seconds,
            metadata.canRemix,
            metadata.isRemix,
            metadata.task,
            metadata.optOutVideoCoverHook,
            metadata.modelBadge?.let(::modelBadge),
            // Only the exact type "preview" marks a preview clip.
            if (metadata.type == "preview") SongType.PREVIEW else null,
        )
    }

    /**
     * Reads the text as an ISO date-time with an offset; text that fails to parse yields null
     * instead of throwing, which leaves the fallback to the caller.
     */
    private fun parseDate(value: String): Date? =
        runCatching { Date.from(OffsetDateTime.parse(value).toInstant()) }.getOrNull()

    /**
     * Always builds an entity, even when the schema or its mention list is missing; the entity
     * then holds null rather than an empty list.
     */
    private fun mentions(schema: CaptionMentionsSchema?) = CaptionMentionsEntity(
        schema?.userMentions?.map { MentionEntity(it.start, it.end, it.handle, it.displayName) },
    )

    // The badge is all or nothing: a name plus text and background colours in both themes.
    private fun modelBadge(schema: ModelBadgeSchema): ModelBadge? {
        val songRow: BadgeSchema = schema.songRow ?: return null
        val displayName = songRow.displayName ?: return null
        val light = songRow.light ?: return null
        val dark = songRow.dark ?: return null
        // A return null inside the argument list leaves the whole function before any badge is
        // built, so a theme lacking its text or background colour drops the badge; only the border
        // colours may be null.
        return ModelBadge(
            displayName,
            BadgeTheme(
                BadgeColors(light.textColor ?: return null, light.backgroundColor ?: return null, light.borderColor),
                BadgeColors(dark.textColor ?: return null, dark.backgroundColor ?: return null, dark.borderColor),
            ),
        )
    }
}

/** The song row for a search result, or null when it has no id or audio. */
fun ResultInner.toSongOrNull(): SongListData? = SongListMapper.toSongListData(this)
