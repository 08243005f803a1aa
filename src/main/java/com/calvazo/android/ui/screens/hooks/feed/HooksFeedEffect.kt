/*
 * Lists the one-shot effects the hooks feed screen emits: jump to a hook by index, open a profile,
 * reset scroll, show a snackbar, or share a hook link.
 */
package com.calvazo.android.ui.screens.hooks.feed

import kotlin.String as HookId
import ui.model2.Url
import ui.model2.UserHandle
import app.mvi.TrackedEffect
import app.share.ShareTarget

sealed class HooksFeedEffect: TrackedEffect(screen = "HooksFeed") {
    data class NavigateToTargetHook(val targetIndex: Int) : HooksFeedEffect()
    data class NavigateToProfile(val handle: UserHandle) : HooksFeedEffect()
    object ResetScroll : HooksFeedEffect()

    data class ShowSnackbar(val type: SnackbarType): HooksFeedEffect()
    data class ShareLink(val hookId: HookId, val sharePlatform: ShareTarget, val link: Url): HooksFeedEffect()
}
