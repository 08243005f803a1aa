package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import camera.CleanupPhotoUriUseCase
import camera.CreatePhotoUriUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import javax.inject.Provider as InstanceProvider
import encoding.UriToBase64DataUseCase
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.TopLevelErrorManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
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
    private val createPhotoUriUseCase: InstanceProvider<CreatePhotoUriUseCase>,
    private val cleanupPhotoUriUseCase: InstanceProvider<CleanupPhotoUriUseCase>,
) : MviViewModel<
        OnboardingAddProfilePhotoScreenState,
        OnboardingAddProfilePhotoScreenEvent,
        OnboardingAddProfilePhotoScreenEffect
        >(
    initialState = OnboardingAddProfilePhotoScreenState(),
    processorFactory = processorFactory,
) {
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

                emitEffect(OnboardingAddProfilePhotoScreenEffect.LaunchCamera(uri))
                // The photo is stored before the capture finishes, so that OnCameraResult can
                // confirm it and onCleared can find the camera uri to clean up if the user leaves.
                currentState.copy(photo = ProfilePhoto(uri, PhotoSource.Camera))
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
                // The camera result is accepted only while the held photo came from the camera,
                // because that is the only case where its uri was handed to the camera app as the
                // output target. A failed capture, or a stale result after a gallery pick, shows
                // the error dialog and keeps the current state.
                if (event.success && currentState.photo?.source == PhotoSource.Camera) {
                    currentState.copy(avatarImageUrl = Url(currentState.photo!!.uri.toString()))
                } else {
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

    override fun onCleared() {
        super.onCleared()

        val photo = state.value.photo
        // Only camera photos are cleaned up, since their uri was created by createPhotoUriUseCase.
        // Gallery uris are left alone.
        if (photo != null && photo.source == PhotoSource.Camera) {
            viewModelScope.launch {
                cleanupPhotoUriUseCase.get().invoke(photo.uri)
            }
        }
    }
}
