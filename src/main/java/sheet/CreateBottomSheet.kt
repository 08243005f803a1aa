package sheet

import android.Manifest
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.audio.create.AudioCreateSourceSelect
import app.audio.create.AudioCreateTaskSelect
import app.audio.create.AudioMarker
import app.audio.create.CreateAudioSourceOption
import app.resources.label
import app.audio.create.Edit
import app.audio.create.Precondition
import app.audio.create.Record
import app.audio.crop.LoadedCropState
import app.ui.compose2.RecordPermissionResult
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditEvent
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroScreen
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEffect
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenViewModel
import com.calvazo.android.ui.screens.create.audio.rememberAudioPlayerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlin.math.roundToInt
import kotlin.time.Duration
import remix.RecordButtonClickHandler
import com.calvazo.android.R

/**
 * The create screen's audio sheet (CreateTextScreen keeps it composed and passes the audio
 * state's sheet): where the audio comes from, or what to do with it (cover or extend). Each row
 * hands its option to the sheet's SelectionHandler. A picked file opens the crop sheet (Edit); a
 * source whose preconditions are not met yet opens the precondition screen (Precondition); the
 * record sheet (Record) records from the microphone, and a finished take opens the crop sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateBottomSheet(sheet: AudioMarker, onDismiss: () -> Unit, modifier: Modifier?) {
    if (sheet is Edit) {
        CropSheet(sheet, onDismiss, modifier)
        return
    }
    if (sheet is Record) {
        RecordSheet(sheet.controller, onDismiss, modifier)
        return
    }
    if (sheet is Precondition) {
        ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
            BrateTroScreen(sheet.controller)
        }
        return
    }
    val rows: List<Pair<Any, String>> = when (sheet) {
        is AudioCreateSourceSelect -> sheet.audioSourceOptions.map { it to stringResource(sourceLabel(it)) }
        is AudioCreateTaskSelect -> sheet.audioTasks.map { it to it.label() }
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
                    label,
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
            val player = rememberAudioPlayerState(state.player)
            if (player.isPlaying) {
                TextButton(onClick = { editor.sendEvent(AudioEditEvent.OnPause) }) { Text(stringResource(R.string.create_audio_pause)) }
            } else {
                TextButton(onClick = { editor.sendEvent(AudioEditEvent.OnPlay) }) { Text(stringResource(R.string.create_audio_play)) }
            }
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
            } else if (crop == null) {
                // Only a waveform still loading shows progress (a recording comes with its own).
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

/**
 * The record sheet: one button starts and ends the take (the first commit's record button,
 * RecordButtonClickHandler, which asks for the microphone first). While recording the sheet
 * doesn't hide: the dismiss goes to the view model, whose AnimateStopButton shakes the button.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
private fun RecordSheet(recorder: AudioRecordScreenViewModel, onDismiss: () -> Unit, modifier: Modifier?) {
    val state by recorder.state.collectAsState()
    val isRecording by rememberUpdatedState(state.isRecording)
    val sheetState = rememberModalBottomSheetState(confirmValueChange = { value ->
        if (value == SheetValue.Hidden && isRecording) {
            onDismiss()
            false
        } else {
            true
        }
    })
    val onEvent: (AudioRecordScreenEvent) -> Unit = recorder::sendEvent
    // A grant asked for by the button starts the take at once.
    val permission = rememberPermissionState(Manifest.permission.RECORD_AUDIO, RecordPermissionResult { onEvent(it as AudioRecordScreenEvent) })
    val onClick = remember(permission) { RecordButtonClickHandler(onEvent, permission) }
    val shake = remember { Animatable(0f) }
    LaunchedEffect(recorder) {
        recorder.effects.collect { effect ->
            when (effect) {
                AudioRecordScreenEffect.AnimateStopButton -> shake.animateTo(0f, keyframes {
                    durationMillis = 400
                    -24f at 80
                    24f at 200
                    -12f at 300
                })
            }
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier, sheetState = sheetState) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.create_audio_record))
            Button(
                onClick = { onClick(state.isRecording) },
                modifier = Modifier.fillMaxWidth().offset { IntOffset(shake.value.roundToInt(), 0) },
            ) {
                Text(stringResource(if (state.isRecording) R.string.create_audio_record_stop else R.string.create_audio_record_start))
            }
        }
    }
}
