/*
 * Declares the two one-shot effects of the edit-profile screen, each reported with screen name
 * "EditProfile".
 */
package com.calvazo.android.ui.screens.home.profile.edit

import app.mvi.TrackedEffect

sealed class EditProfileScreenEffect : TrackedEffect(screen = "EditProfile") {
    data object ShowSuccessMessage : EditProfileScreenEffect()
    data object ShowErrorMessage : EditProfileScreenEffect()
}
