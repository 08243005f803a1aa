/*
 * Holds the immutable state of the add-profile-photo onboarding screen. A default instance has no
 * user, photo or avatar URL and no upload in progress.
 */
package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import app.mvi.ScreenState
import com.calvazo.android.common_networking.remote.session.User
import profile.ProfilePhoto
import ui.model2.Url

data class OnboardingAddProfilePhotoScreenState(
    val user: User? = null,
    val photo: ProfilePhoto? = null,
    val avatarImageUrl: Url? = null,
    val isUploading: Boolean = false,
) : ScreenState
