package remix

import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * Case 21 of the first commit's ProfileClickLambda bag (remix, pending), moved with its names
 * resolved: the record sheet's record button (the first commit's AudioRecordScreen remembers it as
 * RecordButtonClickHandler).
 */
@OptIn(ExperimentalPermissionsApi::class)
class RecordButtonClickHandler(
    private val first: Function1<AudioRecordScreenEvent, Unit>,
    private val second: PermissionState,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val isRecording = p1
        val permissionState = second

        // Until the permission state's status equals Granted, a click requests it and sends no
        // recording event.
        if (permissionState.status != PermissionStatus.Granted) {
            permissionState.launchPermissionRequest()
        } else {
            val event = first
            // The click toggles recording: it ends a running recording and starts one
            // otherwise.
            if (isRecording) {
                event(AudioRecordScreenEvent.OnEndRecordClick)
            } else {
                event(AudioRecordScreenEvent.OnStartRecordClick)
            }
        }
    }
}
