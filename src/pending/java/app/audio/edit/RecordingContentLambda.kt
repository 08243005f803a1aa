/*
 * Draws the live recording waveform inside a TimeBox. BoxWithConstraintsContent runs in a
 * BoxWithConstraints scope so it can read maxWidth, and it builds the TimeBox state from a fixed
 * scale and the elapsed time. TimeBoxContent then places a Waveform built from the recording's
 * samples. Both methods read the recordingData and modifier the class holds.
 */
package app.audio.edit

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.Waveform
import audio.recording.RecordingData
import com.calvazo.android.common_ui.components.timebox.TimeBox
import com.calvazo.android.common_ui.components.timebox.TimeBoxModifiers
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class RecordingContentLambda(
    val recordingData: RecordingData,
    val modifier: Modifier
) {
    @Composable
    fun BoxWithConstraintsContent(scope: BoxWithConstraintsScope) {
        with(scope) {
            val initialDuration = 1.seconds
            // 200 units of width per second of recording
            val scaleFactor = 200f / initialDuration.toDouble(DurationUnit.SECONDS).toFloat()
            // The scroll offset is the elapsed time plus the duration that maxWidth spans at this
            // scale, so the view moves forward as the recording grows.
            val offset = widthToDuration(maxWidth, scaleFactor)
            val timeBoxState = rememberTimeBoxState(
                scaleFactor = scaleFactor,
                scrollOffset = recordingData.elapsedMillis + offset
            )
            TimeBox(
                state = timeBoxState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
            ) {
                TimeBoxContent(this)
            }
        }
    }

    @Composable
    private fun TimeBoxContent(timeBox: TimeBoxModifiers) {
        // Keyed on recordingData, so a new Waveform is built whenever a different RecordingData
        // arrives. Its extent equals the elapsed time, and the samples are converted to floats.
        val waveform = remember(recordingData) {
            Waveform(
                extent = recordingData.elapsedMillis,
                samples = recordingData.samples.toFloatArray()
            )
        }
        timeBox.waveform(
            data = waveform,
            modifier = modifier,
            isRecording = true,
            barCount = 8
        )
    }
}
