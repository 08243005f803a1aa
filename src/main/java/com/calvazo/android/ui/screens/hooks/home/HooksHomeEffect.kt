package com.calvazo.android.ui.screens.hooks.home

import app.mvi.TrackedEffect
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEffect

/**
 * All variants report under the same "HooksHome" screen name.
 */
sealed class HooksHomeEffect : TrackedEffect(screen = "HooksHome") {
    object ExpandHooksCarousel : HooksHomeEffect()

    /**
     * An effect of the hooks feed shown in this tab, passed on to the screen.
     */
    data class OnHooksFeedEffect(val effect: HooksFeedEffect) : HooksHomeEffect()
}
