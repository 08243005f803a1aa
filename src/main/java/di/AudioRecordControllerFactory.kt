package di

import android.content.Context
import app.billing.SubscriptionStatusUpdater
import app.mvi.StoreFactory
import app.playback.AudioRecorder
import audio.waveform.Waveform
import com.calvazo.android.common_data.upload.model.UserAudioFile
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the recording sheet's controller with a new recorder; the finished recording is handed
 * on as the user's file, named after the recorded file.
 */
class AudioRecordControllerFactory(
    private val storeFactory: StoreFactory,
    private val billingRepository: SubscriptionStatusUpdater,
    private val context: Context,
) {
    fun create(coroutineScope: CoroutineScope, onComplete: (UserAudioFile, Waveform) -> Unit): AudioRecordScreenViewModel =
        AudioRecordScreenViewModel(
            coroutineScope,
            { audio, waveform -> onComplete(UserAudioFile(audio.uri, audio.uri.lastPathSegment.orEmpty()), waveform) },
            storeFactory,
            billingRepository,
            AudioRecorder(context),
        )
}
