/*
 * Holds the edit-profile state and turns display-name and handle edits into a profile update
 * request. The initial state and later updates come from the session repository's user, which also
 * refills the handle, name and avatar URL in state. process takes each dispatched event with the
 * previous state, calls updateProfile, and emits a success or error effect. It then returns either
 * the state with the edited field or the previous state unchanged. On success, updateProfile asks
 * the repository to reload the session, and the reload flows back through init.
 */
package com.calvazo.android.ui.screens.home.profile.edit

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import errors.toThrowable
import ui.model2.Url
import ui.model2.UserHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.session.config.SessionConfigRepository

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    processorFactory: StoreFactory,
    private val userSessionRepository: SessionConfigRepository,
    private val profilesService: ProfilesService,
) : BaseViewModel<EditProfileScreenState, EditProfileScreenEvent, EditProfileScreenEffect>(
    initialState = EditProfileScreenState(
        user = userSessionRepository.state.value?.user
    ),
    processorFactory = processorFactory
) {

    /**
     * Mirrors every session update into the state. After a successful save, fetchConfiguration
     * reloads the session, and that reload comes back through this flow. Each update also seeds
     * the form's handle, name and avatar from the user (the first commit's UserProfileStateUpdate
     * case 6, which its UserProfileLoadCoroutine sends here).
     */
    init {
        userSessionRepository.state
            .map { session -> session?.user }
            .onEach { user ->
                reduce {
                    // Overwrites the form fields on every emission, so a value set in process is
                    // replaced by whatever the reloaded session holds. A null user clears the
                    // handle and avatar URL and leaves an empty name.
                    it.copy(
                        user = user,
                        userHandle = user?.handle?.let { handle -> UserHandle(handle) },
                        displayName = user?.displayName.orEmpty(),
                        avatarImageUrl = user?.avatarImageUrl?.let { url -> Url(url) },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    override suspend fun process(
        previousState: EditProfileScreenState,
        event: EditProfileScreenEvent,
        emitEffect: suspend (EditProfileScreenEffect) -> Unit
    ): EditProfileScreenState {
        return when (event) {

            is EditProfileScreenEvent.OnChangeDisplayName -> {
                // Without a handle in state, no request is sent and the previous state is returned
                // as is, for example before the session has a user.
                previousState.userHandle?.let { userHandle ->
                    val result = updateProfile(
                        event.displayName,
                        userHandle,
                        previousState.avatarImageUrl
                    )
                    if (result.isSuccess) {
                        emitEffect(EditProfileScreenEffect.ShowSuccessMessage)
                    } else {
                        emitEffect(EditProfileScreenEffect.ShowErrorMessage)
                        // This is a non-local return out of process, so the display name in state
                        // keeps its old value after a failed save.
                        return previousState
                    }
                    previousState.copy(
                        displayName = event.displayName,
                    )
                } ?: previousState
            }

            is EditProfileScreenEvent.OnChangeUserHandle -> {
                // A handle change always sends a request, using the display name and avatar URL
                // already in state. A refused handle (taken or empty) keeps the saved one.
                updateProfile(previousState.displayName, event.userHandle, previousState.avatarImageUrl).let {
                    if (it.isSuccess) {
                        emitEffect(EditProfileScreenEffect.ShowSuccessMessage)
                    } else {
                        emitEffect(EditProfileScreenEffect.ShowErrorMessage)
                        return previousState
                    }
                }
                previousState.copy(
                    userHandle = event.userHandle,
                )
            }
        }
    }

    private suspend fun updateProfile(
        displayName: String,
        userHandle: UserHandle,
        avatarUrl: Url?
    ): Result<Unit> {
        // The description is not edited on this screen. It is copied from the current user, or
        // empty when there is none, so the update resends it unchanged alongside the edited
        // fields.
        val spec = UpdateArtistProfileSpec(
            displayName,
            userHandle.handle,
            state.value.user?.profileDescription ?: "",
            avatarUrl?.url
        )

        // Left is the failure side: the error is reported to Crashlytics and returned as a failed
        // Result, which process turns into an error effect. Right is the success side.
        return when (val result = profilesService.updateArtistProfile(spec)) {
            is Either.Left -> {
                FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
                Result.failure(result.value.toThrowable())
            }

            is Either.Right -> {
                // Reload the session so the updated profile is picked up
                userSessionRepository.fetchConfiguration()
                Result.success(Unit)
            }
        }
    }
}
