package app.capture

import androidx.camera.video.VideoRecordEvent.Finalize as O_2
import androidx.camera.video.VideoRecordEvent
import app.capture.VideoRecorded as VideoRecordedEvent

internal suspend fun OutputUriReady(
    viewModel: CaptureViewModel,
    result: VideoRecordEvent,
) {
    // The result is cast to O_2; any other VideoRecordEvent throws a ClassCastException.
    val savedUri = (result as O_2).outputResults.outputUri
    viewModel.events.emit(VideoRecordedEvent(savedUri))
}
