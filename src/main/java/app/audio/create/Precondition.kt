/*
 * Wraps a BrateTroViewModel as an audio marker and provider, and getAudioPlayer returns the
 * wrapped view model itself.
 */
package app.audio.create

import app.mvi.BaseStore
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroViewModel

data class Precondition(val controller: BrateTroViewModel) : app.audio.create.AudioMarker,
    app.audio.create.AudioProvider {
    override fun getAudioPlayer(): BaseStore<*, *, *>? {
        return controller
    }
}
