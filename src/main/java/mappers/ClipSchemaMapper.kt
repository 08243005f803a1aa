package mappers

import app.reaction.Reaction2
import app.songlist.Clip
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import identifiers.Id
import kotlin.time.Duration.Companion.seconds
import media.MediaType
import ui.model2.Url
import ui.model2.UserHandle

/**
 * The playable clip of a song the server sent on its own; a song with no audio yet plays from an
 * empty address. The reaction is the user's own ("L" like, "D" dislike).
 */
fun GeneratedClipSSRSchema.toClip(): Clip = Clip(
    id = Id(id),
    mediaType = MediaType.AUDIO,
    audioUrl = Url(audioUrl.orEmpty()),
    artistName = displayName,
    artistUserId = userId?.let(::Id),
    handle = handle?.let(::UserHandle),
    artistAvatarUrl = avatarImageUrl?.let(::Url),
    title = title,
    imageUrl = (imageLargeUrl ?: imageUrl)?.let(::Url),
    videoCoverUrl = videoCoverUrl?.let(::Url),
    previewAudioUrl = previewUrl?.let(::Url),
    caption = caption,
    isPublic = isPublic ?: false,
    modelName = modelName,
    majorModelVersion = majorModelVersion,
    reaction = when (reaction?.reactionType) {
        "L" -> Reaction2.LIKE
        "D" -> Reaction2.DISLIKE
        else -> null
    },
    prompt = metadata.prompt,
    gptDescriptionPrompt = metadata.gptDescriptionPrompt,
    displayTags = displayTags,
    status = status,
    commentCount = commentCount,
    upvoteCount = upvoteCount,
    duration = metadata.duration?.seconds,
    canRemix = metadata.canRemix,
    isRemix = metadata.isRemix,
    remixTask = metadata.task,
    optOutVideoCoverHook = metadata.optOutVideoCoverHook,
    playCount = playCount,
)
