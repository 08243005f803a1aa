/*
 * Loads the current audio's waveform through the view model's use case and, on success, stores a
 * LoadedCropState whose crop range spans the whole waveform. Failures are only reported to
 * Crashlytics.
 */
package app.audio.crop

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditState
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel
import kotlin.time.Duration

class WaveformLoadContinuation(private val viewModel: AudioEditViewModel) {

    // The emitted state is not used; the audio is read from the view model's current state.
    suspend operator fun invoke(state: AudioEditState) {
        val waveform = viewModel.getAudioWaveformUseCase.get().getWaveform(viewModel.state.value.audio.uri, 10)
        // The full range ZERO..duration means TrimAudioContinuation keeps the original audio
        // unless the user narrows it.
        waveform.onSuccess { waveform ->
            viewModel.updateState { it.copy(cropState = LoadedCropState(audioWaveform = waveform, cropTime = Duration.ZERO..waveform.duration)) }
        }.onFailure {
            // On failure the crop state is left as it was.
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

}
