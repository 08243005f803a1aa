package app.capture

import androidx.camera.video.VideoRecordEvent.Finalize as O_2
import androidx.camera.video.VideoRecordEvent as U_2
import app.capture.VideoRecorded as VideoRecordedEvent

internal suspend fun OutputUriReady(
    viewModel: CaptureViewModel,
    result: U_2,
) {
    // The result is cast to O_2; any other U_2 throws a ClassCastException.
    val savedUri = (result as O_2).outputResults.outputUri
    viewModel.events.emit(VideoRecordedEvent(savedUri))
}
