package app.capture

import S.O_2
import S.U_2

internal suspend fun OutputUriReady(
    viewModel: CaptureViewModel,
    result: U_2,
) {
    // The result is cast to O_2; any other U_2 throws a ClassCastException.
    val savedUri = (result as O_2).b.a
    viewModel.events.emit(VideoRecordedEvent(savedUri))
}
