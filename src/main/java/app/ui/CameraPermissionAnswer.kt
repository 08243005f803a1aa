package app.ui

import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel

/**
 * The song details art page's answer to the camera permission request: case 8 of the first
 * commit's merged app/ui/MultiCaseFunction1.kt (pending), moved here unchanged with its names
 * resolved. The callback opens the camera.
 */
class CameraPermissionAnswer(
    private val first: () -> Any?,
    private val second: SongDetailsViewModel,
    private val flag: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(arg0: Boolean) {
        // Granted runs the callback; denied shows the rationale dialog with flag.
        if (arg0) {
            first()
        } else {
            second.dispatch(SongDetailsMviEvent.ShowPermissionRationaleDialog(flag))
        }
    }
}
