/*
 * Camera screen flags and last captured image, where every field defaults to false or null.
 */
package app.capture

import android.net.Uri

data class UiState(val permissionGranted: Boolean = false, val cameraInitialized: Boolean = false, val isRecording: Boolean = false, val useFrontCamera: Boolean = false, val capturedImageUri: Uri? = null, val torchEnabled: Boolean = false, val isGenerating: Boolean = false) {
}
