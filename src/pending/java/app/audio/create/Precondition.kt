package app.audio.create

import app.mvi.BaseStore
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroViewModel

data class Precondition(val controller: BrateTroViewModel) : app.audio.create.CreateOption,
    app.audio.create.ControllerHolder {
    override fun getAudioPlayer(): BaseStore? {
        return controller
    }
}
