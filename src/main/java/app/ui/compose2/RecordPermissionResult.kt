package app.ui.compose2

import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent

/**
 * Kind 11 of the first commit's CreateEventAdapter bag (app.ui.compose2, pending), moved
 * unchanged: the answer to the record button's microphone request; a grant starts the recording.
 */
class RecordPermissionResult(
    val callback: (Any?) -> Any?,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Only a true value starts recording; false is ignored.
        if (p1) callback.invoke(AudioRecordScreenEvent.OnStartRecordClick)
    }
}
