/*
 * Routes a carousel effect to the callback that matches it and passes on any payload, a handle or
 * a URL; the caller supplies the actual navigation.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import ui.model2.Url
import ui.model2.UserHandle

internal suspend fun ShortcutCarouselEffectHandler(
    effect: ShortcutCarouselEffect,
    onRedirect: (Url) -> Unit,
    onOpenMySongs: (UserHandle) -> Unit,
    onOpenLikedSongs: () -> Unit,
    onOpenFollowingClips: () -> Unit,
) {
    // The data objects are matched by equality and the classes by type. There is no else branch,
    // so a new effect subtype will not compile until it is handled here.
    when (effect) {
        is ShortcutCarouselEffect.Redirect -> onRedirect(effect.redirectUrl)
        is ShortcutCarouselEffect.OpenMySongs -> onOpenMySongs(effect.userHandle)
        ShortcutCarouselEffect.OpenLikedSongs -> onOpenLikedSongs()
        ShortcutCarouselEffect.OpenFollowingClips -> onOpenFollowingClips()
    }
}
