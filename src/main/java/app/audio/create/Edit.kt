/*
 * Wraps an AudioEditViewModel as an audio marker whose audio player, via getAudioPlayer, is that
 * same view model.
 */
package app.audio.create

import app.mvi.BaseStore
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel

data class Edit(val controller: AudioEditViewModel) : app.audio.create.AudioMarker,
    app.audio.create.AudioProvider {
    override fun getAudioPlayer(): BaseStore<*, *, *>? {
        return controller
    }
}
