/*
 * Reports a camera start failure as a CameraError event, using fixed text when the exception has
 * no message.
 */
package app.capture

import app.capture.CameraError as CameraErrorEvent

internal suspend fun CameraStartFailure(
    viewModel: CaptureViewModel,
    exception: Exception,
) {
    viewModel.events.emit(CameraErrorEvent(exception.message ?: "Failed to start camera"))
}
