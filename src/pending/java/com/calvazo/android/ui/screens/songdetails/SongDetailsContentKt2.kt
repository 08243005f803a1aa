/*
 * Renders the artwork options: a cover preview, the song title, and rows that open a prompt
 * editor, pick an image from the gallery, or take a camera photo. Images from both sources reach
 * the view model only as an ImageSelected event carrying the URI and isEditMode. Each camera
 * launch creates a temp URI, and every one is recorded so a dispose hook can delete them when this
 * content leaves composition. The gallery and camera rows and the editor are all disabled while
 * state reports image generation in progress.
 */
package com.calvazo.android.ui.screens.songdetails

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import components.OptionRow
import theme.AppTheme

@Composable
fun SongDetailsContent(
    viewModel: SongDetailsViewModel,
    isEditMode: Boolean
) {
    // Recomposes whenever the view model's uiState flow emits a new value.
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Holds the most recent camera URI; every temp file created is also tracked so the dispose
    // hook deletes them all.
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    // A plain list rather than state, since adding to it needs no recomposition; it is only read
    // in onDispose.
    val tempImageUris = remember { mutableListOf<Uri>() }
    val isPromptExpanded = remember { mutableStateOf(false) }
    // Starts empty and holds only what the user types into the editor, separate from the song
    // title shown above. Keeping it here means the text survives when the editor collapses.
    val songTitle = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()

    // Deletes every temp camera file when this content leaves composition, including a capture
    // that was cancelled or already dispatched.
    DisposableEffect(Unit) {
        onDispose {
            tempImageUris.forEach { deleteTempImage(context, it) }
        }
    }
    val createImageUri = { createTempImageUri(context) }
    // TakePicture writes into the URI given at launch and returns only a success flag, so the URI
    // must already be stored in photoUri. On cancel or failure nothing is dispatched, and the file
    // is still removed on dispose.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            photoUri.value?.let { viewModel.dispatch(SongDetailsMviEvent.ImageSelected(it, isEditMode)) }
        }
    }
    // Records the URI in the list and in photoUri before launching, so the result callback can
    // find it and cleanup covers it even if capture fails.
    val launchCamera = {
        val uri = createImageUri()
        tempImageUris.add(uri)
        photoUri.value = uri
        takePictureLauncher.launch(uri)
    }
    // A granted result takes the same camera path as the already-granted case. A denial is
    // reported to the view model instead of being handled here.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                launchCamera()
            } else {
                viewModel.dispatch(SongDetailsMviEvent.CameraPermissionDenied(isEditMode))
            }
        }
    // The picker returns null when the user backs out, in which case no event is sent.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.dispatch(SongDetailsMviEvent.ImageSelected(it, isEditMode)) }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows a 184x272dp cover cropped to fill rounded corners, with the same flat placeholder
        // colour while loading and on error.
        AsyncImage(
            model = state.value.songImageUrl,
            contentDescription = stringResource(2131887127),
            modifier = Modifier
                .height(272.dp)
                .width(184.dp)
                .clip(RoundedCornerShape(10.dp)),
            placeholder = ColorPainter(AppTheme.colors.placeholder),
            error = ColorPainter(AppTheme.colors.placeholder),
            contentScale = ContentScale.Crop
        )
        Text(
            text = state.value.songTitle,
            modifier = Modifier.padding(vertical = 12.dp)
        )
        HorizontalDivider(color = AppTheme.colors.surface)
        // Arrow turns to point down while the prompt editor is open
        val arrowRotation = animateFloatAsState(
            if (isPromptExpanded.value) 90f else 0f,
            tween(300)
        )
        OptionRow(
            text = stringResource(2131887047),
            iconRes = 2131231580,
            trailingContent = {
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.rotate(arrowRotation.value)
                )
            },
            onClick = { isPromptExpanded.value = !isPromptExpanded.value }
        )
        // AnimatedVisibility supplies the AnimatedVisibilityScope receiver that SongTitleEditor
        // requires.
        AnimatedVisibility(visible = isPromptExpanded.value) {
            SongTitleEditor(viewModel, isEditMode, songTitle, state)
        }
        HorizontalDivider(color = AppTheme.colors.surface)
        OptionRow(
            text = stringResource(2131887238),
            iconRes = 2131231313,
            onClick = {
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            enabled = !state.value.isImageGenInProgress
        )
        HorizontalDivider(color = AppTheme.colors.surface)
        // Checks the camera permission first: it opens the camera directly if already granted, and
        // otherwise requests the permission and continues in the result callback.
        OptionRow(
            text = stringResource(2131887181),
            iconRes = 2131230865,
            onClick = {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    launchCamera()
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            },
            enabled = !state.value.isImageGenInProgress
        )
        HorizontalDivider(color = AppTheme.colors.surface)
    }
}
