/*
 * Lists the one-shot actions that the add-profile-photo onboarding screen asks its host to
 * perform, all tracked under one screen name. Only the camera launch carries data, which is the
 * target Uri.
 */
package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import android.net.Uri
import app.mvi.TrackedEffect

sealed class OnboardingAddProfilePhotoScreenEffect : TrackedEffect(
    screen = "OnboardingAddProfilePhoto",
) {
    data class LaunchCamera(
        val uri: Uri
    ) : OnboardingAddProfilePhotoScreenEffect()

    data object LaunchImagePicker : OnboardingAddProfilePhotoScreenEffect()

    data object RequestTakePhoto: OnboardingAddProfilePhotoScreenEffect()

    data object SkipToNextScreenEffect : OnboardingAddProfilePhotoScreenEffect()
}
