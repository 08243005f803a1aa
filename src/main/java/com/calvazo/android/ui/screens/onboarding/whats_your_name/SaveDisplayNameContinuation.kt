/*
 * Saves the entered display name to the artist profile, then refreshes the session configuration
 * and tells the screen to continue. displayName comes from state. The other profile fields come
 * from the user argument rather than state.user, and each falls back to an empty string when user
 * or the field is null.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.session.User
import errors.CallErrors

suspend fun SaveDisplayNameContinuation(
  state: OnboardingWhatsYourNameScreenState,
  user: User?,
  viewModel: OnboardingWhatsYourNameViewModel,
  effectSender: suspend (OnboardingWhatsYourNameScreenEffect) -> Unit,
) {
  // Update artist profile
  val result =
    viewModel.profilesService.updateArtistProfile(
      UpdateArtistProfileSpec(
        displayName = state.displayName,
        handle = user?.handle ?: "",
        profileDescription = user?.profileDescription ?: "",
        base64Photo = user?.avatarImageUrl ?: "",
      ),
    )
  // On failure the error is only recorded to Crashlytics and no effect is sent, so the screen does
  // not move on. On success, fetchConfiguration completes before OnNameSuccessfullySavedEffect is
  // sent.
  when (result) {
    is Either.Left -> FirebaseCrashlytics.getInstance().recordException(CallErrors.toThrowable(result.value))
    is Either.Right -> {
      result.value

      viewModel.userSessionRepository.fetchConfiguration()

      effectSender(
        OnboardingWhatsYourNameScreenEffect.OnNameSuccessfullySavedEffect,
      )
    }
  }
}
