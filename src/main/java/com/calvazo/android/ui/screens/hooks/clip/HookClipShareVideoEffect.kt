/*
 * Wraps the clip id string in Id and hands it, with the chosen platform, to the caller's callback
 * as a ShareVideo effect.
 */
package com.calvazo.android.ui.screens.hooks.clip

import app.share.VideoSharePlatform
import identifiers.Id

internal suspend fun shareVideo(
  clipId: String,
  platform: VideoSharePlatform,
  onShareVideo: suspend (HookClipPlayerEffect.ShareVideo) -> Unit
) {
  onShareVideo(HookClipPlayerEffect.ShareVideo(Id(clipId), platform))
}
