/*
 * Shows a full-screen camera preview with close, torch, shutter and camera-flip controls, all
 * driven by the capture view model's uiState. On first composition it checks the camera permission
 * and either marks it granted or asks the system, and both paths write permissionGranted into
 * uiState. A LaunchedEffect keyed on that flag and the camera facing binds the preview whenever
 * either changes, so granting or flipping needs no separate rebind call. Camera events from
 * CameraStateCollector replace a single status line above the shutter.
 */
package com.calvazo.android.ui.screens.hooks.create.camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.capture.CameraActionTask
import app.capture.CameraError
import app.capture.CameraStateCollector
import app.capture.CaptureViewModel
import app.capture.VideoRecorded
import com.calvazo.android.R
import hookscamera.HooksCreateCameraViewModel

/**
 * The hooks create camera (missing in the first commit, whose camera view model has no events
 * yet): the camera preview for the picked song, bound through the capture view model once the
 * camera permission is granted; the shutter starts and stops a video recording. Closed with the
 * system back.
 */
@Composable
fun HooksCreateCameraScreen(
    songId: String,
    viewModel: HooksCreateCameraViewModel = hiltViewModel(),
    capture: CaptureViewModel = hiltViewModel(),
) {
    viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null when no back dispatcher owner is provided, and then the close button does nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Permission, facing, torch, recording and initialized flags all come from this state, which
    // the screen also writes back into directly.
    val state by capture.uiState.collectAsStateWithLifecycle()
    // Last camera status, either an error message or the recorded confirmation; null shows the
    // hint text instead.
    var message by remember { mutableStateOf<String?>(null) }
    val recorded = stringResource(R.string.hooks_camera_recorded)
    // Each error or finished recording overwrites the previous message, and any other event leaves
    // it unchanged.
    CameraStateCollector(capture) { event ->
        when (event) {
            is CameraError -> message = event.message
            is VideoRecorded -> message = recorded
            else -> Unit
        }
    }
    // A grant or denial goes straight into uiState, and true reruns the bind effect below.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        capture.uiState.value = capture.uiState.value.copy(permissionGranted = granted)
    }
    // Runs once: an already granted permission skips the system dialog, and otherwise the answer
    // arrives through the launcher callback.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            capture.uiState.value = capture.uiState.value.copy(permissionGranted = true)
        } else {
            permission.launch(Manifest.permission.CAMERA)
        }
    }
    // One PreviewView for the whole composition, which the capture view model binds the camera
    // into.
    val preview = remember { PreviewView(context) }
    // Rebinds when the permission arrives and when the camera is flipped.
    LaunchedEffect(state.permissionGranted, state.useFrontCamera) {
        // Nothing is bound while the permission is false, and a flip reruns this with the new
        // facing.
        if (state.permissionGranted) capture.bindPreview(context, preview, state.useFrontCamera, lifecycleOwner)
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The factory hands back the remembered view, so the preview is not recreated.
        AndroidView(factory = { preview }, modifier = Modifier.fillMaxSize())
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(onClick = { back?.onBackPressed() }) {
                Icon(Icons.Filled.Close, stringResource(R.string.hooks_camera_close), tint = Color.White)
            }
            // Toggles against the last collected torch flag.
            IconButton(onClick = { capture.setTorchEnabled(!state.torchEnabled) }) {
                Icon(Icons.Filled.FlashOn, stringResource(R.string.capture_flash), tint = if (state.torchEnabled) Color.Yellow else Color.White)
            }
        }
        Column(Modifier.align(Alignment.BottomCenter).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A camera message takes priority over the hint.
            Text(message ?: stringResource(R.string.hooks_camera_hint), color = Color.White)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                // The shutter's label follows isRecording, the same flag that picks red or white.
                val shutter = stringResource(if (state.isRecording) R.string.hooks_camera_stop else R.string.hooks_camera_record)
                // Clicks are ignored until the camera reports itself initialized, and each click
                // then goes to a CameraActionTask built with the view model and context.
                Box(
                    Modifier
                        .size(72.dp)
                        .background(if (state.isRecording) Color.Red else Color.White, CircleShape)
                        .semantics { contentDescription = shutter }
                        .clickable(enabled = state.cameraInitialized, onClick = CameraActionTask(capture, context, 1)),
                )
                // Copies from the collected snapshot, not uiState.value, and only flips
                // useFrontCamera; the keyed effect above does the rebinding.
                IconButton(onClick = { capture.uiState.value = state.copy(useFrontCamera = !state.useFrontCamera) }) {
                    Icon(Icons.Filled.Cameraswitch, stringResource(R.string.capture_flip), tint = Color.White)
                }
            }
        }
    }
}
