package app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel

/**
 * The song details art page's answer from the camera (TakePicture): case 7 of the first commit's
 * merged app/ui/MultiCaseFunction1.kt (pending), moved here unchanged with its names resolved. The
 * camera writes into the uri the page remembered before launching it and reports only success.
 */
class CameraPhotoResult(
    private val first: MutableState<Uri?>,
    private val second: SongDetailsViewModel,
    private val flag: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(arg0: Boolean) {
        // Dispatches an upload only when the argument is true and a uri is present.
        if (arg0) {
            (first.value as Uri?)?.let {
                second.dispatch(
                    SongDetailsMviEvent.EditSongArtUpload(
                        flag,
                        it,
                    ),
                )
            }
        }
    }
}
