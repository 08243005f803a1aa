/*
 * Maps each one-shot effect from the profile-photo view model to an action: opening the camera at
 * a given Uri, opening the content picker limited to image MIME types, moving to the next screen,
 * or sending a camera request back to the view model. Because it is a FlowCollector,
 * effects.collect calls emit once per effect, in order.
 */
package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

class ProfilePhotoEffectCollector(
    val onSkipToNextScreen: () -> Unit,
    val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val viewModel: OnboardingAddProfilePhotoViewModel,
) : FlowCollector<OnboardingAddProfilePhotoScreenEffect> {
    override suspend fun emit(value: OnboardingAddProfilePhotoScreenEffect) {
        // The when has no else branch, so adding a new effect type forces a branch to be added
        // here.
        when (value) {
            is OnboardingAddProfilePhotoScreenEffect.LaunchCamera -> cameraLauncher.launch(value.uri)
            OnboardingAddProfilePhotoScreenEffect.LaunchImagePicker -> imagePickerLauncher.launch("image/*")
            OnboardingAddProfilePhotoScreenEffect.SkipToNextScreenEffect -> onSkipToNextScreen()
            // A photo request is handed back to the view model as a camera request
            OnboardingAddProfilePhotoScreenEffect.RequestTakePhoto -> viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnCameraRequested)
        }
    }
}
