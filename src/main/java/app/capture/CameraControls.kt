/*
 * Shows the camera page over black: a top row with close and torch buttons, and a bottom column
 * with any error text and one control set picked from the view model's state. The choice is a
 * spinner while generating, retake and generate once a photo is captured, or else the shutter and
 * the camera flip. Several buttons write copies of the state straight back to uiState. Collected
 * events either set the message or, for a generation result, clear isGenerating before the
 * response goes to onGenerated.
 */
package app.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.R

/**
 * Camera page of the create screen: take a photo (hold to record a video), then generate a song
 * from it. onGenerated receives the generation response; onClose leaves the camera.
 */
@Composable
fun CameraControls(
    viewModel: CaptureViewModel,
    onGenerated: (Any?) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection follows the lifecycle, so no new state reaches the screen while it is not at
    // least started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Lives only in this composition and is set only by CameraError events; nothing here clears
    // it, so an error stays shown until the page leaves composition.
    var message by remember { mutableStateOf<String?>(null) }
    // Keyed on useFrontCamera, so the first composition starts the camera and each flip relaunches
    // the effect, calling startCamera again with the new flag.
    LaunchedEffect(state.useFrontCamera) { viewModel.startCamera(context, lifecycleOwner) }
    CameraStateCollector(viewModel) { event ->
        when (event) {
            is CameraError -> message = event.message
            is GenerationResultEvent -> {
                // Reads uiState's current value rather than the collected snapshot, then clears
                // only isGenerating so the spinner branch gives way.
                viewModel.uiState.value = viewModel.uiState.value.copy(isGenerating = false)
                onGenerated(event.response)
            }
            else -> Unit
        }
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.capture_close), tint = Color.White) }
            // Sends the inverse of the flag read in this composition; the icon turns yellow only
            // while torchEnabled is true.
            IconButton(onClick = { viewModel.setTorchEnabled(!state.torchEnabled) }) {
                Icon(Icons.Filled.FlashOn, stringResource(R.string.capture_flash), tint = if (state.torchEnabled) Color.Yellow else Color.White)
            }
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            message?.let { Text(it, color = Color.White) }
            when {
                // Checked first, so the spinner replaces retake and generate even while a captured
                // image URI is still set.
                state.isGenerating -> CircularProgressIndicator(color = Color.White)
                state.capturedImageUri != null -> Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Clears only the captured URI, which falls through to the shutter branch; the
                    // copy is built from the state read in this composition.
                    Button(onClick = { viewModel.uiState.value = state.copy(capturedImageUri = null) }) {
                        Text(stringResource(R.string.capture_retake))
                    }
                    // The same task type as the shutter's gestures, here built with 2.
                    Button(onClick = CameraActionTask(viewModel, context, 2)) { Text(stringResource(R.string.capture_generate)) }
                }
                else -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                    val shutterLabel = stringResource(R.string.capture_take_photo)
                    // The circle shows red while isRecording is true and white otherwise.
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .background(if (state.isRecording) Color.Red else Color.White, CircleShape)
                            .semantics { contentDescription = shutterLabel }
                            // A click (not a bare gesture) so the shutter is a button to accessibility too.
                            .combinedClickable(
                                onLongClick = CameraActionTask(viewModel, context, 1),
                                onClick = CameraActionTask(viewModel, context, 0),
                            ),
                    )
                    // Only this write changes useFrontCamera, and that change is what restarts the
                    // camera through the effect keyed on it.
                    IconButton(onClick = { viewModel.uiState.value = state.copy(useFrontCamera = !state.useFrontCamera) }) {
                        Icon(Icons.Filled.Cameraswitch, stringResource(R.string.capture_flip), tint = Color.White)
                    }
                }
            }
        }
    }
}
