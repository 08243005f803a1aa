/*
 * Wraps an AudioRecordScreenViewModel as an audio marker and provider whose getAudioPlayer hands
 * back that view model.
 */
package app.audio.create

import app.mvi.BaseStore
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenViewModel

data class Record(val controller: AudioRecordScreenViewModel) : app.audio.create.AudioMarker,
    app.audio.create.AudioProvider {
    override fun getAudioPlayer(): BaseStore<*, *, *>? {
        return controller
    }
}
