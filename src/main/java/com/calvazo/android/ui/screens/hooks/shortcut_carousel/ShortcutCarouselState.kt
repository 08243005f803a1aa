/*
 * Carousel state: Disabled, or Enabled as Loading or Loaded with a carousel; Enabled lets one type
 * check cover both active cases.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import app.mvi.ScreenState
import app.hooks.HooksShortcutCarousel

sealed interface ShortcutCarouselState : ScreenState {
    data object Disabled : ShortcutCarouselState

    sealed interface Enabled : ShortcutCarouselState

    data object Loading : Enabled

    data class Loaded(
        val carousel: HooksShortcutCarousel,
    ) : Enabled

    companion object
}
