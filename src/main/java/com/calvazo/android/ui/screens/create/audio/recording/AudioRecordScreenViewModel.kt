/*
 * Drives the audio record screen as a store: events start or stop the recorder, and subscription
 * status sets the allowed duration range. Recorder level samples are folded into a progress value
 * that is reset just before each take. The fold also stops the recording once the upper limit is
 * reached. Manual and automatic stops both pass the file and waveform to the completion callback.
 */
package com.calvazo.android.ui.screens.create.audio.recording

import androidx.core.net.toUri
import app.playback.AudioRecorder
import app.billing.SubscriptionStatusUpdater as BillingRepository
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent.OnAttemptToDismissWhileRecording
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent.OnEndRecordClick
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent.OnStartRecordClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.model.Audio
import ui.model.UiModelAudioOrigin
import app.mvi.BaseStore
import app.mvi.StoreFactory
import recording.RecordingProgress
import audio.waveform.Waveform
import kotlin.time.Duration.Companion.milliseconds

class AudioRecordScreenViewModel(
    coroutineScope: CoroutineScope,
    private val onRecordingComplete: (Audio, Waveform) -> Unit,
    processorFactory: StoreFactory,
    private val billingRepository: BillingRepository,
    private val audioRecorder: AudioRecorder,
) : BaseStore<AudioRecordScreenState, AudioRecordScreenEvent, AudioRecordScreenEffect>(
    AudioRecordScreenState.initialState(),
    processorFactory,
    coroutineScope,
) {
    /**
     * Limits are recomputed only when subscription status changes; collectLatest drops work for a
     * status already superseded.
     */
    init {
        scope.launch {
            billingRepository.isUserSubscribed
                .distinctUntilChanged()
                .collectLatest { isSubscribed ->
                    val timeLimits = getTimeLimits(isSubscribed = isSubscribed)
                    reduce {
                        it.copy(timeLimits = timeLimits)
                    }
                }
        }
    }

    /**
     * Start-of-take signal for the progress fold, where it arrives as null.
     */
    private val resets = MutableSharedFlow<Unit>()

    /**
     * Levels are widened to nullable so one merged stream can carry resets as null. Collection
     * starts eagerly, so the limit check runs without a UI collector and stopRecording can read
     * the latest value.
     */
    private val recordingProgress: StateFlow<RecordingProgress> = merge(
        audioRecorder.dbValues.map<Float, Float?> { db -> db },
        resets.map { null },
    )
        .scan(RecordingProgress()) { progress, db ->
            // A null sample marks the start of a new recording
            if (db == null) RecordingProgress() else progress.plus(db)
        }
        .onEach { progress ->
            val screenState = state.value
            // With limits of 3 seconds to 1 minute, a duration of 60000 ms ends the take as if the
            // user pressed end.
            if (screenState.isRecording && progress.duration.milliseconds >= screenState.timeLimits.endInclusive) {
                stopRecording()
                reduce { it.copy(isRecording = false) }
            }
        }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            RecordingProgress(),
        )

    override suspend fun process(
        state: AudioRecordScreenState,
        event: AudioRecordScreenEvent,
        sendEffect: suspend (AudioRecordScreenEffect) -> Unit,
    ): AudioRecordScreenState = when (event) {
        OnStartRecordClick -> {
            if (state.isRecording) {
                state
            } else {
                scope.launch(Dispatchers.IO) {
                    // The reset goes out before recording begins, so samples from a previous take
                    // are not counted in the new progress.
                    resets.emit(Unit)
                    audioRecorder.record(this@AudioRecordScreenViewModel.state.value.recordingFile)
                }
                // The flag flips at once while the recorder starts in the background.
                state.copy(isRecording = true)
            }
        }

        OnAttemptToDismissWhileRecording -> {
            // The state is returned unchanged; while recording, only the stop-button animation
            // effect is sent.
            if (state.isRecording) {
                sendEffect(AudioRecordScreenEffect.AnimateStopButton)
            }
            state
        }

        // Stopping hands the audio and waveform to the callback and clears the recording flag.
        OnEndRecordClick -> {
            // Ending while not recording is ignored.
            if (state.isRecording) {
                stopRecording()
                state.copy(isRecording = false)
            } else {
                state
            }
        }
    }

    /**
     * The file comes from the current state, and the amplitudes and duration from the latest
     * progress value; callers clear isRecording themselves afterwards.
     */
    private fun stopRecording() {
        audioRecorder.stop()
        val recordedAudio = Audio(uri = state.value.recordingFile.toUri(), origin = UiModelAudioOrigin.CreateSnippet, null)
        onRecordingComplete(
            recordedAudio,
            Waveform(
                samples = recordingProgress.value.amplitudes.toFloatArray(),
                duration = recordingProgress.value.duration.milliseconds,
            ),
        )
    }
}
