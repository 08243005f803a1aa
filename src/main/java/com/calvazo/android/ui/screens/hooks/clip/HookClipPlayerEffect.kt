package com.calvazo.android.ui.screens.hooks.clip

import app.mvi.TrackedEffect
import app.share.ShareTarget
import app.share.VideoSharePlatform
import identifiers.Id
import ui.model2.Url
import ui.model2.UserHandle

/**
 * What the player sheet of a hook's song asks the screen to do.
 */
sealed class HookClipPlayerEffect : TrackedEffect(screen = "HookClipPlayer") {
    /**
     * Hands the song's share link to the chosen target.
     */
    data class ShareLink(val link: Url, val sharePlatform: ShareTarget) : HookClipPlayerEffect()

    /**
     * Opens the video share of the song.
     */
    data class ShareVideo(val clipId: Id, val platform: VideoSharePlatform) : HookClipPlayerEffect()

    data class NavigateToProfile(val userHandle: UserHandle) : HookClipPlayerEffect()
}
