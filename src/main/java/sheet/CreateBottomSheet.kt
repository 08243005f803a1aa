package sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.audio.create.AudioCreateSourceSelect
import app.audio.create.AudioCreateTaskSelect
import app.audio.create.AudioMarker
import app.audio.create.CreateAudioSourceOption
import app.audio.create.CreateTask
import app.audio.create.Edit
import app.audio.create.Precondition
import app.audio.crop.LoadedCropState
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditEvent
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroScreen
import kotlin.time.Duration
import com.calvazo.android.R

/**
 * The create screen's audio sheet (CreateTextScreen keeps it composed and passes the audio
 * state's sheet): where the audio comes from, or what to do with it (cover or extend). Each row
 * hands its option to the sheet's SelectionHandler. A picked file opens the crop sheet (Edit); a
 * source whose preconditions are not met yet opens the precondition screen (Precondition). The
 * record sheet (Record) needs its screen, which is not in the build yet, so it shows no sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateBottomSheet(sheet: AudioMarker, onDismiss: () -> Unit, modifier: Modifier?) {
    if (sheet is Edit) {
        CropSheet(sheet, onDismiss, modifier)
        return
    }
    if (sheet is Precondition) {
        ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
            BrateTroScreen(sheet.controller)
        }
        return
    }
    val rows: List<Pair<Any, Int>> = when (sheet) {
        is AudioCreateSourceSelect -> sheet.audioSourceOptions.map { it to sourceLabel(it) }
        is AudioCreateTaskSelect -> sheet.audioTasks.map { it to taskLabel(it) }
        else -> return
    }
    val handler = when (sheet) {
        is AudioCreateSourceSelect -> sheet.onSourceSelected
        else -> (sheet as AudioCreateTaskSelect).onTaskSelected
    }
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
        Column(modifier = Modifier.padding(bottom = 24.dp)) {
            rows.forEach { (option, label) ->
                Text(
                    stringResource(label),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { handler.onSelected(option) }
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                )
            }
        }
    }
}

private fun sourceLabel(option: CreateAudioSourceOption): Int = when (option) {
    CreateAudioSourceOption.Record -> R.string.create_audio_record
    CreateAudioSourceOption.Upload -> R.string.create_audio_upload
    CreateAudioSourceOption.Library -> R.string.create_audio_library
}

private fun taskLabel(task: CreateTask): Int = when (task) {
    CreateTask.Cover -> R.string.remix_cover
    CreateTask.Extend -> R.string.remix_extend
}

/**
 * The crop sheet for a picked file: the kept part is chosen on a range slider over the file's
 * waveform (each move is a crop update, the release commits it), and Save uploads the cut.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CropSheet(sheet: Edit, onDismiss: () -> Unit, modifier: Modifier?) {
    val editor = sheet.controller
    val state by editor.state.collectAsState()
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.create_audio_crop_title))
            val crop = state.cropState as? LoadedCropState
            val length = crop?.audioWaveform?.duration ?: Duration.ZERO
            if (crop != null && length > Duration.ZERO) {
                val start = (crop.cropTime.start / length).toFloat()
                val end = (crop.cropTime.endInclusive / length).toFloat()
                RangeSlider(
                    value = start.coerceIn(0f, 1f)..end.coerceIn(0f, 1f),
                    onValueChange = { range ->
                        editor.sendEvent(AudioEditEvent.OnEditCropUpdate(length * range.start.toDouble()..length * range.endInclusive.toDouble()))
                    },
                    onValueChangeFinished = { editor.sendEvent(AudioEditEvent.OnEditCropCommit) },
                )
                Text("${crop.cropTime.start} – ${crop.cropTime.endInclusive}")
            } else {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            Button(
                onClick = { editor.sendEvent(AudioEditEvent.OnSaveClick) },
                enabled = crop != null && !state.isSaving,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.create_audio_save)) }
        }
    }
}
