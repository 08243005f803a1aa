/*
 * A composable renderer that is built with the swipe and click callbacks and then invoked with the
 * current carousel state to draw the matching content.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.hooks.FeedItem

/**
 * Renders each [ShortcutCarouselState]:
 * [ShortcutRow] for Loaded, [ShortcutLoadingIndicator] for Loading,
 * nothing for Disabled.
 */
internal class ShortcutCarouselContent(
    private val onCarouselSwiped: () -> Unit,
    private val onShortcutClick: (FeedItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        state: ShortcutCarouselState,
    ) {
        // Branches over all three concrete states; Enabled is sealed, so it needs no branch of its
        // own.
        when (state) {
            ShortcutCarouselState.Disabled -> {}
            is ShortcutCarouselState.Loaded -> ShortcutRow(
                carousel = state.carousel,
                onShortcutClick = onShortcutClick,
                onCarouselSwiped = onCarouselSwiped,
            )
            ShortcutCarouselState.Loading -> ShortcutLoadingIndicator()
        }
    }
}
