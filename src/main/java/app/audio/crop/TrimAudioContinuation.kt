package app.audio.crop

import android.net.Uri
import audio.waveform.Waveform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import ui.model.Audio

class TrimAudioContinuation(
    private val viewModel: AudioEditViewModel,
    private val cropRange: ClosedRange<Duration>,
    private val originalAudio: Audio,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.updateState { it.copy(isSaving = true) }

        val loadedCropState = viewModel.state.value.cropState as? LoadedCropState
        val waveformDuration = loadedCropState?.audioWaveform?.duration
        // No trimming is needed when the range starts at zero and reaches the end of the waveform.
        val keepsWholeAudio = cropRange.start == Duration.ZERO && (waveformDuration == null || cropRange.endInclusive >= waveformDuration)

        val croppedAudio = if (keepsWholeAudio) {
            originalAudio
        } else {
            val croppedFile =
                File.createTempFile("trimmed", ".wav").apply {
                    deleteOnExit()
                }
            viewModel.trimUseCase.trim(originalAudio.uri, cropRange, croppedFile)
                .onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    // On trim failure the state is updated and the method returns early, so
                    // onEditComplete is never called.
                    viewModel.updateState { it.copy(isSaving = false) }
                    return
                }
            originalAudio.copy(uri = Uri.fromFile(croppedFile))
        }
        // When a loaded crop state exists, the result carries the part of its Waveform inside the
        // crop range (the samples spread evenly over the duration); otherwise the audio is passed
        // on as is.
        val croppedLoadedAudio = loadedCropState?.let { cropped ->
            croppedAudio.copy(
                waveform = cropped.audioWaveform.let { audioWaveform ->
                    val end = minOf(cropRange.endInclusive, audioWaveform.duration)
                    val size = audioWaveform.samples.size
                    Waveform(
                        duration = end - cropRange.start,
                        samples = audioWaveform.samples.copyOfRange(
                            (size * (cropRange.start / audioWaveform.duration)).toInt(),
                            (size * (end / audioWaveform.duration)).toInt(),
                        ),
                    )
                }
            )
        }
        // The reported length is the range span, e.g. 2s..7s gives 5s, even when the whole audio
        // was kept.
        viewModel.onEditComplete(croppedLoadedAudio ?: croppedAudio, cropRange.endInclusive - cropRange.start)
    }

}
