package com.calvazo.android.ui.screens.hooks.home

import app.mvi.TrackedEffect

/**
 * All variants report under the same "HooksHome" screen name.
 */
sealed class HooksHomeEffect : TrackedEffect(screenName = "HooksHome") {
    object ExpandHooksCarousel : HooksHomeEffect()
}
