package com.calvazo.android.ui.screens.hooks.home

import app.ui.compose2.HookTarget
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the hooks feed controller in its owner's scope, for a target and the index it opens at.
 */
fun interface HooksFeedViewModelAssistedFactory {
    operator fun invoke(scope: CoroutineScope, source: HookTarget, initialClipIndex: Int): HooksFeedViewModel
}

/** Builds the shortcut carousel controller in its owner's scope. */
fun interface ShortcutCarouselViewModelAssistedFactory {
    operator fun invoke(scope: CoroutineScope): ShortcutCarouselViewModel
}

/** Builds a song select controller (the create sheet) in its owner's scope. */
fun interface HooksSongSelectViewModelAssistedFactory {
    operator fun invoke(scope: CoroutineScope): HooksSongSelectViewModel
}
