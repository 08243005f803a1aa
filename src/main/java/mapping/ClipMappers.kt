package mapping

import app.songlist.Clip
import app.songlist.SongListData

/**
 * The playable clip of a song list row, as the player queue takes it.
 */
fun SongListData.toClip(): Clip = toSongListItem()

/**
 * The song list row of a clip the feed sends; null for a clip with no audio.
 */
fun com.calvazo.android.common_networking.remote.common.RemoteClip.toSongListData(): SongListData? =
    mappers.SongListMapper.toSongListData(this)

/**
 * The song list row of a playable clip, as the song actions sheet takes it (a hook's song in its
 * clip player). A clip carries no creation date: the row's is left at the epoch.
 */
fun Clip.toSongClip(): SongListData = SongListData(
    id = id, createdAt = java.util.Date(0), status = status, displayImageUrl = imageUrl, mediaUrl = audioUrl,
    videoCoverUrl = videoCoverUrl, previewUrl = previewAudioUrl, artistName = artistName, artistUserId = artistUserId,
    handle = handle, artistAvatarUrl = artistAvatarUrl, title = title, tags = genres, displayTags = displayTags,
    playCount = playCount, isPublic = isPublic, modelName = modelName, majorModelVersion = majorModelVersion,
    reaction = reaction, prompt = prompt, gptPrompt = gptDescriptionPrompt, commentCount = commentCount,
    upvoteCount = upvoteCount, caption = caption, captionMentions = captionMentions,
    downloadDisabledReason = downloadDisabledReason, duration = duration, canRemix = canRemix, isRemix = isRemix,
    remixTask = remixTask, optOutVideoCoverHook = optOutVideoCoverHook, modelBadge = modelBadge, type = null,
)
