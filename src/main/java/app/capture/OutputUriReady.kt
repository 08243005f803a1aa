package app.capture

import androidx.camera.video.VideoRecordEvent
import app.capture.VideoRecorded as VideoRecordedEvent

internal suspend fun OutputUriReady(
    viewModel: CaptureViewModel,
    result: VideoRecordEvent,
) {
    // The result is cast to VideoRecordEvent.Finalize; any other VideoRecordEvent throws a ClassCastException.
    val savedUri = (result as VideoRecordEvent.Finalize).outputResults.outputUri
    viewModel.events.emit(VideoRecordedEvent(savedUri))
}
