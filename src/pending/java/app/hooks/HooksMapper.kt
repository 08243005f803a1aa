package app.hooks

import arrow.core.Either
import arrow.core.raise.either
import arrow.core.raise.ensure
import com.calvazo.android.common_networking.remote.entities.hooks.GeneratedClipSchema
import com.calvazo.android.common_networking.remote.entities.hooks.HooksFeedSchema
import com.calvazo.android.common_networking.remote.entities.hooks.VideoHookSchema
import identifiers.Id
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.seconds
import media.MediaType
import media.Reaction2
import app.songlist.Clip
import values.Handle
import ui.model2.Url

/**
 * Prefers the URL of the first item in .videoStreamingResolutions, then the rendered video
 * and then its preview.
 *
 * @return URL for video
 */
private fun VideoHookSchema.resolveVideoUrl(): String =
    videoStreamingResolutions
        ?.firstOrNull()
        ?.url
        ?.takeUnless(String?::isNullOrBlank)
        ?: renderedVideoUrl
        ?: renderedVideoPreviewUrl.orEmpty()

/**
 * Lyrics are omitted whenever showLyrics is false, whatever display mode is set.
 */
private fun VideoHookSchema.toLyricsPainter(): LyricDisplayType? {
    if (!showLyrics) return null
    return when (this.lyricDisplay) {
        VideoHookSchema.LyricsDisplay.FREE_TEXT -> LyricsDisplayItem
        VideoHookSchema.LyricsDisplay.SLOTS -> SlotItem
        VideoHookSchema.LyricsDisplay.SCROLLING -> FlowCollectorWrapper
        VideoHookSchema.LyricsDisplay.SIMPLIFIED -> SearchRequest2
        else -> null
    }
}

/**
 * A failing item is skipped rather than failing the whole feed, so the result may be empty.
 */
fun HooksFeedSchema.toHooksFeed(): HooksFeed =
    items.mapNotNull { it.toHookItem().getOrNull() }
        .let(::HooksFeed)

private fun GeneratedClipSchema.toClipModel(): Clip? {
    val clipId = Id(id)
    // A clip without audio is treated as unparseable, which makes its whole hook fail.
    val clipAudioUrl = audioUrl ?: return null
    return Clip(
        id = clipId,
        mediaType = MediaType.AUDIO,
        audioUrl = Url(clipAudioUrl),
        creator = displayName,
        creatorId = userId?.let(::Id),
        creatorHandle = handle?.let(::Handle),
        creatorAvatarUrl = avatarImageUrl?.let(::Url),
        name = title,
        imageUrl = imageLargeUrl?.let(::Url),
        descriptionPrefix = null,
        description = null,
        thumbnailUrl = null,
        isAutoTitleVersion = true,
        modelName = modelName,
        modelVersion = majorModelVersion,
        reaction = if (isLiked) Reaction2.LIKE else null,
        status = this.status,
        commentCount = this.commentCount,
        upvoteCount = this.upvoteCount,
        playCount = this.playCount,
        canRemix = metadata?.canRemix,
        isRemix = metadata?.isRemix,
    )
}

/**
 * Returns Left with a message when the clip is missing or unparseable or the clip interval is
 * reversed.
 */
fun VideoHookSchema.toHookItem(): Either<String, LocalHookData> =
    either {
        LocalHookData(
            id = Id(id),
            title = title,
            caption = caption,
            videoUrl = Url(resolveVideoUrl()),
            thumbnailImageUrl = thumbnailImageUrl?.let(::Url),
            viewCount = viewCount,
            likeCount = likeCount,
            commentCount = commentCount,
            currentUserLiked = currentUserLiked,
            currentUserFollowsCreator = currentUserFollowsCreator,
            creator = Creator(
                userId = Id(userId.toString()),
                handle = user?.handle?.let(::Handle),
                avatarUrl = user?.avatarImageUrl?.let(::Url),
                displayName = user?.displayName,
            ),
            createdAt = runCatching {
                LocalDateTime.parse(
                    createdAt,
                    DateTimeFormatter.ISO_DATE_TIME
                )
            }.getOrNull(),
            clip = clip?.toClipModel() ?: raise("failed to parse clip"),
            recommendationItemId = recommendationItemId?.let(::Id),
            humanRating = HumanRating.parseToEnum(humanRating),
            lyricsPainterType = this@toHookItem.toLyricsPainter(),
            clipInterval = run {
                // Equal timestamps are allowed and give a zero-length interval.
                ensure(startClipTimestamp <= endClipTimestamp) {
                    "startClipTimestamp > endClipTimestamp"
                }
                startClipTimestamp.seconds..endClipTimestamp.seconds
            },
        )
    }
