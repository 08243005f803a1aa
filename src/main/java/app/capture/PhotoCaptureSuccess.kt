/*
 * Emits PhotoCaptured for the saved uri, then stores that uri as capturedImageUri so
 * GenerateFromImage can use it.
 */
package app.capture

import android.net.Uri
import app.capture.PhotoCaptured as PhotoCapturedEvent

internal suspend fun PhotoCaptureSuccess(
    viewModel: CaptureViewModel,
    uri: Uri,
) {
    viewModel.events.emit(PhotoCapturedEvent(uri))
    viewModel.uiState.value = viewModel.uiState.value.copy(capturedImageUri = uri)
}
