package app.capture

import androidx.camera.video.VideoRecordEvent
import app.capture.CameraError as CameraErrorEvent

internal suspend fun OutputErrorReport(
    viewModel: CaptureViewModel,
    result: VideoRecordEvent,
) {
    // The result is cast to VideoRecordEvent.Finalize; its cause message, or else its error code, becomes the error text.
    viewModel.events.emit(CameraErrorEvent((result as VideoRecordEvent.Finalize).let { it.cause?.message ?: "${it.error}" }))
}
