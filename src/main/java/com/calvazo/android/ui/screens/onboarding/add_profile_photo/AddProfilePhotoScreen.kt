/*
 * Builds the onboarding step where the user takes or picks a profile photo and submits it. Button
 * clicks and the results of the permission prompt, camera and image picker are all sent to the
 * view model as events through dispatch. The view model answers in two ways: state, rendered by
 * the stateless AddProfilePhotoContent, and one-shot effects, which ProfilePhotoEffectCollector
 * turns into launcher calls or navigation.
 */
package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.PrimaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.calvazo.android.ui.screens.onboarding.OnboardingTopBar
import app.dispatch2.ImageButton
import image.AvatarImage
import app.theme.AppTheme

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AddProfilePhotoScreen(
    viewModel: OnboardingAddProfilePhotoViewModel,
    onReadyForNextScreen: () -> Unit,
    stepCountDisplay: String,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Granted or denied, the result is only reported; what happens next is decided by the view
    // model.
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnCameraPermissionResult(isGranted = granted))
    }
    // TakePicture writes the photo to the Uri given to launch, so this callback gets only a
    // success flag.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnCameraResult(success = success))
    }
    // GetContent returns null when the user cancels, and that null is dispatched unchanged.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnImagePickerResult(uri = uri))
    }
    // Effects from the view model drive navigation and the launchers
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection starts once when the screen enters composition and is
        // cancelled when it leaves.
        viewModel.effects.collect(
            ProfilePhotoEffectCollector(onReadyForNextScreen, cameraLauncher, imagePickerLauncher, viewModel)
        )
    }
    // The top bar's skip action calls onReadyForNextScreen directly, without going through the
    // view model.
    Scaffold(
        topBar = {
            OnboardingTopBar(stepCountDisplay = stepCountDisplay, onSkipClick = onReadyForNextScreen)
        },
    ) { paddingValues ->
        AddProfilePhotoContent(
            state = state,
            onCameraClick = {
                // Ask for the camera permission first if it is not granted yet
                if (cameraPermission.status.isGranted) {
                    // This only dispatches an event. The camera opens when the view model emits
                    // LaunchCamera with the target Uri.
                    viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnCameraRequested)
                } else {
                    // The prompt's answer arrives in the permission callback, so this click does
                    // not itself open the camera.
                    cameraPermission.launchPermissionRequest()
                }
            },
            onGalleryClick = { viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnImagePickerRequested) },
            onSubmit = { viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnSubmitPhoto) },
            modifier = Modifier.padding(paddingValues),
        )
    }
}

/**
 * Holds no state of its own. Every action goes out through a callback, and everything shown comes
 * from state.
 */
@Composable
fun AddProfilePhotoContent(
    state: OnboardingAddProfilePhotoScreenState,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier, which carries the scaffold padding, is applied before fillMaxSize and
    // the background.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        // The avatar is shown even when no image URL is set yet
        AvatarImage(state.avatarImageUrl, Modifier.size(200.dp).clip(CircleShape), null)
        Spacer(Modifier.height(24.dp))
        ImageButton(stringResource(2131887181), Modifier.padding(horizontal = 8.dp), 2131230865, onCameraClick)
        ImageButton(stringResource(2131886268), Modifier.padding(horizontal = 8.dp), 2131231313, onGalleryClick)
        // The weighted spacer takes up the leftover height, which pushes the submit button to the
        // bottom of the column.
        Spacer(Modifier.weight(1f))
        // The button's loading look follows state.isUploading while an upload is in progress.
        PrimaryButton(
            stringResource(2131886640),
            onSubmit,
            Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            loading = state.isUploading,
        )
    }
}
