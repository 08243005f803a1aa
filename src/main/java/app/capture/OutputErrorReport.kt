package app.capture

import androidx.camera.video.VideoRecordEvent.Finalize as O_2
import androidx.camera.video.VideoRecordEvent
import app.capture.CameraError as CameraErrorEvent

internal suspend fun OutputErrorReport(
    viewModel: CaptureViewModel,
    result: VideoRecordEvent,
) {
    // The result is cast to O_2; its cause message, or else its error code, becomes the error text.
    viewModel.events.emit(CameraErrorEvent((result as O_2).let { it.cause?.message ?: "${it.error}" }))
}
