/*
 * One-shot effects of the ProfileFollowList screen, each tracked under that screen name.
 */
package com.calvazo.android.ui.screens.home.profile.followers

import app.mvi.TrackedEffect
import ui.model2.ErrorMessage

sealed class ProfileFollowListEffect : TrackedEffect(screen = "ProfileFollowList") {
    data class ShowError(val message: ErrorMessage) : ProfileFollowListEffect()
    /**
     * Navigation needs only the handle, not the whole profile.
     */
    data class NavigateToProfile(val userHandle: String) : ProfileFollowListEffect()
}
