/*
 * Navigation effects from the shortcut carousel, tagged with screen ShortcutCarousel: open a
 * user's songs, the liked songs or the followed clips, or redirect to a URL.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import ui.model2.Url
import ui.model2.UserHandle
import app.mvi.TrackedEffect as Effect

sealed class ShortcutCarouselEffect : Effect(screen = "ShortcutCarousel") {
    data class OpenMySongs(
        val userHandle: UserHandle,
    ) : ShortcutCarouselEffect()

    data object OpenLikedSongs : ShortcutCarouselEffect()

    data object OpenFollowingClips : ShortcutCarouselEffect()

    data class Redirect(
        val redirectUrl: Url,
    ) : ShortcutCarouselEffect()
}
