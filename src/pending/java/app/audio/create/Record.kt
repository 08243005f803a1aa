package app.audio.create

import app.mvi.BaseStore
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenViewModel

data class Record(val controller: AudioRecordScreenViewModel) : app.audio.create.CreateOption,
    app.audio.create.ControllerHolder {
    override fun getAudioPlayer(): BaseStore? {
        return controller
    }
}
