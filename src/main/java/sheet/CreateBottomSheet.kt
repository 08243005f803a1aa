package sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.audio.create.AudioCreateSourceSelect
import app.audio.create.AudioCreateTaskSelect
import app.audio.create.AudioMarker
import app.audio.create.CreateAudioSourceOption
import app.audio.create.CreateTask
import com.calvazo.android.R

/**
 * The create screen's audio sheet (CreateTextScreen keeps it composed and passes the audio
 * state's sheet): where the audio comes from, or what to do with it (cover or extend). Each row
 * hands its option to the sheet's SelectionHandler. The precondition, record and crop sheets
 * (Precondition, Record, Edit) need their screens, which are not in the build yet, so those
 * states show no sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateBottomSheet(sheet: AudioMarker, onDismiss: () -> Unit, modifier: Modifier?) {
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
