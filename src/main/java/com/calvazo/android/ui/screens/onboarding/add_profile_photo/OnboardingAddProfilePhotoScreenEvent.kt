/*
 * Describes the user actions and activity results of the add-profile-photo onboarding screen, each
 * a tracked event under one screen name. Every subclass sets a tracking name and asks for the
 * event to be kept for analytics. Result events also attach metadata built from their payload,
 * with Booleans stored as the strings "true" or "false".
 */
package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import android.net.Uri
import app.mvi.TrackedEvent

/**
 * By default an event has no tracking name and is not kept for analytics, but every subclass here
 * overrides both of these.
 */
sealed class OnboardingAddProfilePhotoScreenEvent(
    trackingName: String? = null,
    keepEventForAnalytics: Boolean = false,
    metadata: Map<String, String>? = null,
) : TrackedEvent(
    trackingName = trackingName,
    screen = "OnboardingAddProfilePhoto",
    keepEventForAnalytics = keepEventForAnalytics,
    metadata = metadata,
) {
    data object OnCameraRequested : OnboardingAddProfilePhotoScreenEvent(
        trackingName = "onboarding_add_profile_photo_camera_requested",
        keepEventForAnalytics = true,
    )

    data class OnCameraPermissionResult(
        val isGranted: Boolean,
    ) : OnboardingAddProfilePhotoScreenEvent(
        trackingName = "onboarding_add_profile_photo_camera_permission",
        keepEventForAnalytics = true,
        metadata = mapOf("is_granted" to isGranted.toString()),
    )

    data class OnCameraResult(
        val success: Boolean,
    ) : OnboardingAddProfilePhotoScreenEvent(
        trackingName = "onboarding_add_profile_photo_camera_result",
        keepEventForAnalytics = true,
        metadata = mapOf("is_success" to success.toString()),
    )

    data object OnSubmitPhoto : OnboardingAddProfilePhotoScreenEvent(
        trackingName = "onboarding_add_profile_photo_submitted",
        keepEventForAnalytics = true,
    )

    data object OnImagePickerRequested : OnboardingAddProfilePhotoScreenEvent(
        trackingName = "onboarding_add_profile_photo_gallery_requested",
        keepEventForAnalytics = true
    )

    /**
     * For a picker result, is_success records only whether a Uri came back, so a null uri gives
     * "false". The Uri itself never goes into the metadata.
     */
    data class OnImagePickerResult(
        val uri: Uri?
    ): OnboardingAddProfilePhotoScreenEvent(
        trackingName = "onboarding_add_profile_photo_gallery_result",
        keepEventForAnalytics = true,
        metadata = mapOf("is_success" to (uri != null).toString()),
    )
}
