package app.audio.crop

import app.lambdas2.ActionHandler
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditState
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel

class WaveformLoadContinuation(private val viewModel: AudioEditViewModel) {

    // The emitted state is not used; the audio is read from the view model's current state.
    suspend operator fun invoke(state: AudioEditState) {
        // The waveform is requested at resolution 10 from the audio URI in the store's current
        // state, not from the state passed in.
        val waveform = viewModel.getAudioWaveformUseCase.get().getWaveform(viewModel.store.state.value.audio.uri, 10)
        waveform.onSuccess { waveform ->
            viewModel.updateState(ActionHandler(waveform, 15))
        }.onFailure {
            // A failed load is only reported; the crop state is left unchanged, so no waveform is
            // shown.
            z1_2.w().a(it)
        }
    }

}
