package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import camera.CleanupPhotoUriUseCase
import camera.CreatePhotoUriUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import javax.inject.Provider
import encoding.UriToBase64DataUseCase
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.TopLevelErrorManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel as MviViewModel
import app.mvi.StoreFactory
import errors.toThrowable
import profile.PhotoSource
import profile.ProfilePhoto
import app.session.config.SessionConfigRepository
import ui.model2.StringResource
import ui.model2.Url

class OnboardingAddProfilePhotoViewModel(
    processorFactory: StoreFactory,
    private val userSessionRepository: SessionConfigRepository,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val uriToBase64DataUseCase: UriToBase64DataUseCase,
    private val profilesService: ProfilesService,
    private val createPhotoUriUseCase: Provider<CreatePhotoUriUseCase>,
    private val cleanupPhotoUriUseCase: Provider<CleanupPhotoUriUseCase>,
) : MviViewModel<
        OnboardingAddProfilePhotoScreenState,
        OnboardingAddProfilePhotoScreenEvent,
        OnboardingAddProfilePhotoScreenEffect
        >(
    initialState = OnboardingAddProfilePhotoScreenState(),
    processorFactory = processorFactory,
) {
    // Camera target created for the capture in progress; it becomes the photo once
    // OnCameraResult confirms it.
    private var pendingCameraPhoto: ProfilePhoto? = null

    init {
        // Keeps the screen state in sync with the signed-in user
        userSessionRepository
            .state
            .map { session -> session?.user }
            .onEach { user -> reduce { it.copy(user = user) } }
            .launchIn(viewModelScope)
    }

    override suspend fun process(
        state: OnboardingAddProfilePhotoScreenState,
        event: OnboardingAddProfilePhotoScreenEvent,
        emitEffect: suspend (OnboardingAddProfilePhotoScreenEffect) -> Unit,
    ): OnboardingAddProfilePhotoScreenState =
        handleEvent(
            currentState = state,
            event = event,
            emitEffect = emitEffect,
        )

    suspend fun handleEvent(
        currentState: OnboardingAddProfilePhotoScreenState,
        event: OnboardingAddProfilePhotoScreenEvent,
        emitEffect: suspend (OnboardingAddProfilePhotoScreenEffect) -> Unit,
    ): OnboardingAddProfilePhotoScreenState {
        return when (event) {
            is OnboardingAddProfilePhotoScreenEvent.OnCameraRequested -> {
                // A new provider instance is taken for each request. A null uri means no capture
                // target could be created, so the camera is not launched.
                val uri = createPhotoUriUseCase.get().invoke()

                if (uri == null) {
                    showErrorDialog()
                    return currentState
                }

                // An earlier camera target that was never confirmed is no longer needed.
                cleanupCameraPhoto(pendingCameraPhoto)
                // The camera target is held apart from the photo until the capture finishes, so that
                // OnCameraResult can confirm it and onCleared can find the camera uri to clean up.
                pendingCameraPhoto = ProfilePhoto(uri, PhotoSource.Camera)
                emitEffect(OnboardingAddProfilePhotoScreenEffect.LaunchCamera(uri))
                currentState
            }

            is OnboardingAddProfilePhotoScreenEvent.OnImagePickerRequested -> {
                emitEffect(OnboardingAddProfilePhotoScreenEffect.LaunchImagePicker)
                currentState
            }

            is OnboardingAddProfilePhotoScreenEvent.OnCameraPermissionResult -> {
                // A granted permission only requests the capture. The uri is created later, when
                // OnCameraRequested arrives.
                if (event.isGranted) {
                    emitEffect(OnboardingAddProfilePhotoScreenEffect.RequestTakePhoto)
                } else {
                    topLevelErrorManager.collect(
                        DialogSpec(
                            title = StringResource(R.string.permission_denied_photo_title),
                            body = StringResource(R.string.permission_denied_photo_message),
                            buttons = listOf(
                                Button(
                                    label = StringResource(R.string.permission_denied_button),
                                    type = ButtonType.PRIMARY,
                                ),
                            ),
                        ),
                    )
                }

                currentState
            }

            is OnboardingAddProfilePhotoScreenEvent.OnCameraResult -> {
                // The camera result is accepted only while a camera target is pending, because
                // that is the only case where its uri was handed to the camera app as the
                // output target. A failed capture, or a stale result after a gallery pick, shows
                // the error dialog and keeps the current state.
                val pending = pendingCameraPhoto
                pendingCameraPhoto = null
                if (event.success && pending != null) {
                    cleanupCameraPhoto(currentState.photo)
                    currentState.copy(photo = pending, avatarImageUrl = Url(pending.uri.toString()))
                } else {
                    cleanupCameraPhoto(pending)
                    showErrorDialog()
                    currentState
                }
            }

            is OnboardingAddProfilePhotoScreenEvent.OnImagePickerResult -> {
                // A null uri means the picker returned nothing, so the previous photo is kept and
                // an error is shown.
                if (event.uri == null) {
                    showErrorDialog()
                    return currentState
                }

                // The gallery photo replaces any camera photo, so that camera uri is cleaned up.
                cleanupCameraPhoto(currentState.photo)
                cleanupCameraPhoto(pendingCameraPhoto)
                pendingCameraPhoto = null
                currentState.copy(
                    photo = ProfilePhoto(event.uri, PhotoSource.Gallery),
                    avatarImageUrl = Url(event.uri.toString()),
                )
            }

            is OnboardingAddProfilePhotoScreenEvent.OnSubmitPhoto -> when (currentState.photo?.source) {
                // Submitting with no photo chosen is treated as an error rather than a skip.
                null -> {
                    showErrorDialog()
                    currentState
                }
                PhotoSource.Camera, PhotoSource.Gallery -> {
                    // The loading flag is set through reduce so it shows while the encode and the
                    // network call suspend, before this handler returns.
                    reduce { it.copy(isUploading = true) }

                    // The branch above already rules out a null photo, so the !! cannot fail here.
                    val dataUri = uriToBase64DataUseCase.get(currentState.photo!!.uri)

                    // If encoding fails, the loading flag is cleared again so the screen does not
                    // stay in its loading state.
                    if (dataUri == null) {
                        showErrorDialog()
                        reduce { it.copy(isUploading = false) }
                        return currentState
                    }

                    // Fields missing on the user are sent as empty strings, so the update carries
                    // the current profile values plus the new photo.
                    val updateSpec = UpdateArtistProfileSpec(
                        displayName = currentState.user?.displayName ?: "",
                        handle = currentState.user?.handle ?: "",
                        profileDescription = currentState.user?.profileDescription ?: "",
                        base64Photo = dataUri,
                    )

                    val result = profilesService.updateArtistProfile(updateSpec)

                    when (result) {
                        is Either.Left -> {
                            // On failure, log the error and show an error dialog
                            FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
                            showErrorDialog()
                            reduce { it.copy(isUploading = false) }
                        }
                        is Either.Right -> {
                            // The session is refreshed before navigating, so the init collector
                            // pushes the updated user into this state.
                            userSessionRepository.fetchConfiguration()
                            emitEffect(OnboardingAddProfilePhotoScreenEffect.SkipToNextScreenEffect)
                        }
                    }

                    currentState
                }
                else -> {
                    // No new photo to upload
                    emitEffect(OnboardingAddProfilePhotoScreenEffect.SkipToNextScreenEffect)
                    currentState
                }
            }
        }
    }

    // This dialog is shared by every failure path on this screen, and it reuses the permission
    // dialog's button text.
    suspend fun showErrorDialog() {
        topLevelErrorManager.collect(
            DialogSpec(
                title = StringResource(R.string.photo_upload_failure_title),
                body = StringResource(R.string.photo_upload_failure_message),
                buttons = listOf(
                    Button(
                        label = StringResource(R.string.permission_denied_button),
                        type = ButtonType.PRIMARY,
                    ),
                ),
            ),
        )
    }

    private suspend fun cleanupCameraPhoto(photo: ProfilePhoto?) {
        if (photo != null && photo.source == PhotoSource.Camera) {
            cleanupPhotoUriUseCase.get().invoke(photo.uri)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCleared() {
        super.onCleared()

        val photo = state.value.photo
        val pending = pendingCameraPhoto
        // Only camera photos, held or still pending, are cleaned up, since their uri was created by
        // createPhotoUriUseCase. Gallery uris are left alone. The view model scope is already
        // cancelled here, so the cleanup runs in the global scope.
        if (photo != null && photo.source == PhotoSource.Camera) {
            GlobalScope.launch {
                cleanupPhotoUriUseCase.get().invoke(photo.uri)
            }
        }
        GlobalScope.launch { cleanupCameraPhoto(pending) }
    }
}
