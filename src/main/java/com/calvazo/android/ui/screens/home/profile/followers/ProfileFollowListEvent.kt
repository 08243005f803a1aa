/*
 * User actions sent to the ProfileFollowList screen, each tracked under that screen name.
 */
package com.calvazo.android.ui.screens.home.profile.followers

import app.mvi.TrackedEvent
import com.calvazo.android.common_networking.remote.profiles.FollowListProfile

sealed class ProfileFollowListEvent : TrackedEvent(screen = "ProfileFollowList") {
    data object Refresh : ProfileFollowListEvent()
    data object LoadMore : ProfileFollowListEvent()
    /**
     * Carries the whole clicked FollowListProfile, whereas the matching NavigateToProfile effect
     * holds only a handle.
     */
    data class ProfileClicked(val profile: FollowListProfile) : ProfileFollowListEvent()
}
