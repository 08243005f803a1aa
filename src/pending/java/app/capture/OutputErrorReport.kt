package app.capture

import S.O_2
import S.U_2

internal suspend fun OutputErrorReport(
    viewModel: CaptureViewModel,
    result: U_2,
) {
    // The result is cast to O_2; its c field becomes the error text.
    viewModel.events.emit(CameraErrorEvent("${(result as O_2).c}"))
}
