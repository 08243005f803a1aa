/*
 * Converts network hook schemas into LocalHookData for the feed. toHooksFeed sends each item
 * through toHookItem, an Arrow either block that raises a String error when the clip is absent or
 * has no audio URL, or when the clip timestamps are reversed. getOrNull then drops the failed
 * items without reporting them. Private helpers pick the video URL, translate the lyrics display
 * style and build the Clip. A date that fails to parse becomes null instead of rejecting the hook.
 */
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
import app.reaction.Reaction2
import app.songlist.Clip
import ui.model2.UserHandle as Handle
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
 * Both hidden lyrics and an unmatched display style give null, so neither case sets a lyric
 * display type.
 */
private fun VideoHookSchema.toLyricsPainter(): LyricDisplayType? {
    if (!showLyrics) return null
    return when (this.lyricDisplay) {
        VideoHookSchema.LyricsDisplay.BottomLeftLine -> LyricDisplayType.BottomLeftLine
        VideoHookSchema.LyricsDisplay.BottomLeftWord -> LyricDisplayType.BottomLeftWord
        VideoHookSchema.LyricsDisplay.CenteredLine -> LyricDisplayType.CenteredLine
        VideoHookSchema.LyricsDisplay.CenteredWord -> LyricDisplayType.CenteredWord
        else -> null
    }
}

/**
 * Failed items are discarded, so the feed can be shorter than items; for example, 5 items where
 * one clip lacks audio give 4 hooks.
 */
fun HooksFeedSchema.toHooksFeed(): HooksFeed =
    items.mapNotNull { it.toHookItem().getOrNull() }
        .let(::HooksFeed)

private fun GeneratedClipSchema.toClipModel(): Clip? {
    val clipId = Id(id)
    // A clip without audio yields null, which toHookItem turns into a raised error.
    val clipAudioUrl = audioUrl ?: return null
    return Clip(
        id = clipId,
        mediaType = MediaType.AUDIO,
        audioUrl = Url(clipAudioUrl),
        artistName = displayName,
        artistUserId = userId?.let(::Id),
        handle = handle?.let(::Handle),
        artistAvatarUrl = avatarImageUrl?.let(::Url),
        title = title,
        imageUrl = imageLargeUrl?.let(::Url),
        modelName = modelName,
        majorModelVersion = majorModelVersion,
        reaction = if (isLiked) Reaction2.LIKE else null,
        status = this.status,
        commentCount = this.commentCount,
        upvoteCount = this.upvoteCount,
        playCount = this.playCount,
        canRemix = metadata?.canRemix,
        isRemix = metadata?.isRemix,
        duration = metadata?.duration?.seconds,
    )
}

/**
 * The first raise returns Left with its message and stops the block, so arguments after clip, such
 * as clipTime, are not evaluated.
 */
fun VideoHookSchema.toHookItem(): Either<String, LocalHookData> =
    either {
        LocalHookData(
            hookId = id,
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
                // Any parse exception is caught, giving a null createdAt instead of failing the
                // whole hook.
                LocalDateTime.parse(
                    createdAt,
                    DateTimeFormatter.ISO_DATE_TIME
                )
            }.getOrNull(),
            clip = clip?.toClipModel() ?: raise("failed to parse clip"),
            recommendationItemId = recommendationItemId?.let(::Id),
            humanRating = HumanRating.parseToEnum(humanRating),
            lyricDisplayType = this@toHookItem.toLyricsPainter(),
            lyrics = null,
            clipTime = run {
                // Equal timestamps pass and give a zero-length range, while a start of 12 with an
                // end of 10 raises this message.
                ensure(startClipTimestamp <= endClipTimestamp) {
                    "startClipTimestamp > endClipTimestamp"
                }
                // Timestamps are read as seconds, so 3 and 18 become the range 3s..18s.
                startClipTimestamp.seconds..endClipTimestamp.seconds
            },
        )
    }
