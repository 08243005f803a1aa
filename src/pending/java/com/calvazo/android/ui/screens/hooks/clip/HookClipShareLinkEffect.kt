/*
 * Asks the share repository for a link to the clip and, when a URL comes back, emits a ShareLink
 * effect.
 */
package com.calvazo.android.ui.screens.hooks.clip

import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import network.toThrowable
import app.share.ShareTarget

internal suspend fun shareLink(
  controller: HookClipController,
  clipId: String,
  platform: ShareTarget,
  onShareLink: suspend (HookClipPlayerEffect.ShareLink) -> Unit
) {
  when (val r = controller.shareRepository.createShareLink(clipId, "song", platform.id, null)) {
    is Either.Left -> {
      // On failure the error is converted and passed to z1_2.w().a, and no effect is emitted.
      z1_2.w().a(r.value.toThrowable())
    }
    is Either.Right -> {
      val url = r.value?.url
      // A null result or a missing URL ends the call without any effect.
      if (url != null) {
        onShareLink(HookClipPlayerEffect.ShareLink(clipId, platform, url))
      }
    }
  }
}
