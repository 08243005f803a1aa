/*
 * Defines the one-shot effects the profile screen can emit. Each one is tagged with the screen
 * name "Profile" through TrackedEffect. Object variants carry no data, while class variants carry
 * a snackbar message, a hook index or the profile data to edit.
 */
package com.calvazo.android.ui.screens.home.profile

import app.mvi.TrackedEffect
import com.calvazo.android.common_networking.remote.profiles.EditProfileData

sealed class ProfileScreenEffect : TrackedEffect(screen = "Profile") {
    data object NavigateToFollowers : ProfileScreenEffect()

    data object NavigateToFollowing : ProfileScreenEffect()

    data class ShowSnackbar(
        val message: String,
    ) : ProfileScreenEffect()

    data class NavigateToHooks(
        val hookIndex: Int,
    ) : ProfileScreenEffect()

    /**
     * Unlike NavigateToEditProfile, this carries no profile data.
     */
    data object OnEditProfileClicked : ProfileScreenEffect()

    /**
     * Opens edit profile with the signed-in user's current profile data.
     */
    data class NavigateToEditProfile(
        val profile: EditProfileData,
    ) : ProfileScreenEffect()
}
