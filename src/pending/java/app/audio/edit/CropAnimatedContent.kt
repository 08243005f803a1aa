/*
 * Builds the content lambda for an animated crop view, keyed on the crop state. A loaded state
 * shows the waveform editing overlay with its waveform, crop times and the given callbacks, while
 * the loading state shows a loading indicator.
 */
package app.audio.edit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import crop.CropState
import app.audio.crop.LoadedCropState
import crop.LoadingCropState

internal fun CropAnimatedContent(
    duration: Long,
    onCropChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onDismiss: () -> Unit,
    state: AudioEditCallbacks,
): @Composable AnimatedContentScope.(CropState) -> Unit = { cropState ->
    when (cropState) {
        is LoadedCropState -> AudioEditContentOverlay(
            cropState.audioWaveform,
            duration,
            cropState.cropTime,
            onCropChange,
            onDismiss,
            state,
            Modifier.f(1.0f),
        )
        // LoadingCropState is matched by equality, not by an `is` type check.
        LoadingCropState -> LoadingIndicator(Modifier.f(1.0f))
    }
}
