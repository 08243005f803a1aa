/*
 * Sends the new handle to the profile service together with the user's current display name,
 * description and avatar, so those fields are sent again unchanged. On failure it records the
 * error with Crashlytics and shows a dialog only for HTTP 400. On success it refetches the session
 * config and emits the saved effect. Both paths clear loading through reduce.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import arrow.retrofit.adapter.either.networkhandling.HttpError
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.session.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.toThrowable
import flow.DialogSpec
import ui.model2.StringResource

internal suspend fun saveUsernameHandle(
    user: User?,
    event: OnboardingUsernameHandleScreenEvent.OnSaveClicked,
    viewModel: OnboardingUsernameHandleViewModel,
    onEffect: suspend (OnboardingUsernameHandleScreenEffect) -> Unit
) {
    // When user is null, every field except the handle is sent as "".
    val spec = UpdateArtistProfileSpec(
        user?.displayName ?: "",
        event.handle,
        user?.profileDescription ?: "",
        user?.avatarImageUrl ?: "",
    )
    viewModel
        .profilesService
        .updateArtistProfile(spec)
        .onLeft { error ->
            FirebaseCrashlytics.getInstance().recordException(error.toThrowable())
            // Errors other than a 400 are only recorded, and loading is cleared with no message to
            // the user.
            if ((error as? HttpError)?.code == 400) {
                viewModel.topLevelErrorManager.collect(
                    DialogSpec(title = StringResource(2131887150), body = StringResource(2131887247))
                )
            }
            viewModel.reduce { it.copy(loading = false) }
        }
        .onRight {
            // Refetching feeds the session config back through the view model's init subscription
            // before the success effect goes out.
            viewModel.userSessionRepository.fetchConfiguration()
            onEffect(OnboardingUsernameHandleScreenEffect.OnUsernameHandleSuccessfullySaved)
            viewModel.reduce { it.copy(loading = false) }
        }
}
