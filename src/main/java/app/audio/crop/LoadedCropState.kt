/*
 * Holds a loaded waveform with the selected crop range, the crop state that trimming reads.
 */
package app.audio.crop

import audio.waveform.Waveform
import crop.CropState
import kotlin.time.Duration

data class LoadedCropState(
    val audioWaveform: Waveform,
    val cropTime: ClosedRange<Duration>,
) : CropState {

    override fun toString(): String = "Loaded(audioWaveform=$audioWaveform, cropTime=$cropTime)"
}
