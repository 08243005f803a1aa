/*
 * Turns an ImageCaptureException into a CameraError event, using fixed text when the exception has
 * no message.
 */
package app.capture

import androidx.camera.core.ImageCaptureException
import app.capture.CameraError as CameraErrorEvent

internal suspend fun PhotoCaptureFailure(
    viewModel: CaptureViewModel,
    error: ImageCaptureException,
) {
    viewModel.events.emit(CameraErrorEvent(error.message ?: "Photo capture failed"))
}
