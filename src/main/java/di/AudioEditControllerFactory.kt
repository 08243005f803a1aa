package di

import android.content.Context
import android.net.Uri
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.mvi.StoreFactory
import audio.dependencies
import audio.waveform.Waveform
import com.calvazo.android.common_data.upload.model.UserAudioFile
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel
import kotlinx.coroutines.CoroutineScope
import ui.model.Audio
import ui.model.UiModelAudioOrigin
import usecase.GetAudioWaveformUseCase
import kotlin.time.Duration

/**
 * Builds the crop editor's controller for a picked file or a finished recording; saving hands the
 * trimmed file and its name to onSaveClick. Each editor plays in an ExoPlayer of its own, as the
 * first commit's generated factory (app/di/AudioEditViewModelFactory) builds one from the context:
 * the editor releases it when cleared, so the caller's shared player can't be it.
 */
class AudioEditControllerFactory(
    private val context: Context,
    private val storeFactory: StoreFactory,
    private val trimmer: dependencies,
    private val getAudioWaveformUseCase: GetAudioWaveformUseCase,
) {
    fun create(coroutineScope: CoroutineScope, uri: Uri, name: String, duration: Duration, player: Player, onSaveClick: (UserAudioFile, String) -> Unit): AudioEditViewModel =
        create(coroutineScope, Audio(uri, UiModelAudioOrigin.Upload), name, duration, player, onSaveClick)

    fun create(coroutineScope: CoroutineScope, file: UserAudioFile, waveformState: Waveform, player: Player, onSaveClick: (UserAudioFile, String) -> Unit): AudioEditViewModel =
        create(coroutineScope, Audio(file.uri, UiModelAudioOrigin.CreateSnippet, waveformState), file.name, waveformState.duration, player, onSaveClick)

    private fun create(coroutineScope: CoroutineScope, audio: Audio, name: String, duration: Duration, player: Player, onSaveClick: (UserAudioFile, String) -> Unit) =
        AudioEditViewModel(
            storeFactory, coroutineScope, audio, audio.waveform, Duration.ZERO..duration,
            onEditCancelled = {},
            onEditComplete = { edited, _ -> onSaveClick(UserAudioFile(edited.uri, name), name) },
            audioPlayer = ExoPlayer.Builder(context).build(),
            trimUseCase = trimmer,
            getAudioWaveformUseCase = dagger.Lazy { getAudioWaveformUseCase },
        )
}
