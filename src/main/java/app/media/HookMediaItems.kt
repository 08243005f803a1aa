package app.media

import androidx.media3.common.MediaItem
import app.hooks.LocalHookData

/** The hook's video as a media item keyed by the hook's id: the same item the feed's preload manager holds. */
fun LocalHookData.toMediaItem(): MediaItem = MediaItem.Builder().setMediaId(hookId).setUri(videoUrl.url).build()
