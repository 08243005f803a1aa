/*
 * Keeps the state of an audio crop screen and drives an ExoPlayer so playback loops over the
 * chosen crop range. A cached waveform gives a crop spanning the whole waveform at once. Without
 * one, the state starts unloaded and init hands it to WaveformLoadContinuation. process handles
 * play, pause, seek and crop events, and the player is rebuilt for a new range by
 * updatePlayerForCrop only when a drag is committed. Saving runs TrimAudioContinuation in its own
 * job.
 */
package com.calvazo.android.ui.screens.create.audio.edit

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.SeekParameters
import audio.dependencies as WavTrimmer
import app.audio.crop.LoadedCropState
import crop.UnloadedCropState
import app.audio.crop.TrimAudioContinuation
import app.audio.crop.WaveformLoadContinuation
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.model.Audio
import app.mvi.BaseStore
import app.mvi.StoreFactory
import model.SeekingState
import usecase.GetAudioWaveformUseCase
import audio.waveform.Waveform
import kotlin.time.Duration

class AudioEditViewModel
    @AssistedInject
    constructor(
        mviProcessorFactory: StoreFactory,
        @Assisted
        coroutineScope: CoroutineScope,
        @Assisted
        audio: Audio,
        @Assisted
        cachedWaveform: Waveform?,
        @Assisted
        timeLimits: ClosedRange<Duration>,
        @Assisted
        val onEditCancelled: () -> Unit,
        @Assisted
        val onEditComplete: (Audio, Duration?) -> Unit,
        private val audioPlayer: ExoPlayer,
        val trimUseCase: WavTrimmer,
        val getAudioWaveformUseCase: dagger.Lazy<GetAudioWaveformUseCase>,
    ) : BaseStore<AudioEditState, AudioEditEvent, Unit>(
            initialState =
                AudioEditState(
                    audio = audio,
                    cropState =
                        cachedWaveform?.let { waveform ->
                            LoadedCropState(
                                audioWaveform = waveform,
                                cropTime = Duration.ZERO..waveform.extent,
                            )
                        } ?: UnloadedCropState,
                    timeLimits = timeLimits,
                    player = audioPlayer,
                ),
            processorFactory = mviProcessorFactory,
            coroutineScope = coroutineScope,
        ) {
        // Job for the running save; a new save click cancels it before starting another, so only
        // the latest trim keeps running.
        private var saveJob: Job? = null

        // PlayerMessages sent for the current crop loop, kept so updatePlayerForCrop can cancel
        // them before a new range is set; otherwise old end points would keep seeking back.
        private val playerMessages: LinkedHashSet<PlayerMessage> = LinkedHashSet()

        init {
            // Exact seeking makes seekTo land on the requested millisecond rather than a nearby
            // sync point, which the crop loop relies on.
            audioPlayer.setSeekParameters(SeekParameters.EXACT)
            scope.launch {
                // Every emitted state whose crop is still unloaded is passed to
                // WaveformLoadContinuation for as long as the scope lives.
                state.filter { it.cropState is UnloadedCropState }.onEach(WaveformLoadContinuation(this@AudioEditViewModel)::invoke).launchIn(scope)
            }
            // Prepared without auto-play, so nothing sounds until OnPlay.
            audioPlayer.playWhenReady = false
            audioPlayer.setMediaItem(MediaItem.fromUri(state.value.audio.uri))
            audioPlayer.prepare()
            updatePlayerForCrop(state = state.value)
        }

        override fun onCleared() {
            super.onCleared()
            audioPlayer.release()
        }

        override suspend fun process(
            state: AudioEditState,
            event: AudioEditEvent,
            emit: suspend (Unit) -> Unit,
        ): AudioEditState =
            when (event) {
                AudioEditEvent.OnPlay -> {
                    state.apply { player.play() }
                }

                AudioEditEvent.OnPause -> {
                    state.apply { player.pause() }
                }

                is AudioEditEvent.OnEditCropUpdate -> {
                    (state.cropState as? LoadedCropState)?.let { currentCropState ->
                        state.player.pause()
                        // During a drag only the range in state changes; the loop message and the
                        // seek position stay on the old range until OnEditCropCommit. Without a
                        // loaded waveform the event is ignored.
                        state.copy(
                            cropState =
                                currentCropState.copy(
                                    audioWaveform = currentCropState.audioWaveform,
                                    cropTime = event.newCropTime,
                                ),
                        )
                    } ?: state
                }

                AudioEditEvent.OnEditCropCommit -> {
                    state.apply { updatePlayerForCrop(state) }
                }

                AudioEditEvent.OnSeekStart -> {
                    // Whether playback was running is stored in Seeking, so OnSeekStop resumes
                    // only what the seek interrupted.
                    val wasPlaying = state.player.isPlaying
                    state.player.pause()
                    state.copy(
                        seekingState = SeekingState.Seeking(wasPlaying),
                    )
                }

                is AudioEditEvent.OnSeekUpdate -> {
                    state.apply {
                        player.seekTo(event.newPosition.inWholeMilliseconds)
                    }
                }

                AudioEditEvent.OnSeekStop -> {
                    val seekingState = state.seekingState
                    // An OnSeekStop without a prior OnSeekStart leaves both state and playback
                    // untouched.
                    if (seekingState is SeekingState.Seeking) {
                        if (seekingState.wasPlaying) {
                            state.player.play()
                        }
                        state.copy(
                            seekingState = SeekingState.Idle,
                        )
                    } else {
                        state
                    }
                }

                AudioEditEvent.OnStartOverClick -> {
                    state.apply { onEditCancelled() }
                }

                AudioEditEvent.OnSaveClick -> {
                    val audio = state.audio
                    // Without a loaded waveform the whole audio is passed on as ZERO..INFINITE.
                    val cropTime = (state.cropState as? LoadedCropState)?.cropTime ?: Duration.ZERO..Duration.INFINITE
                    saveJob?.cancel()
                    saveJob =
                        scope.launch {
                            TrimAudioContinuation(this@AudioEditViewModel, cropTime, audio)(this)
                        }
                    state
                }

                // Clears isSaving; the save click itself returns the state unchanged.
                AudioEditEvent.OnSaveFailed -> {
                    state.copy(
                        isSaving = false,
                    )
                }
            }

        // Rebuilds the loop for the current crop. It stops auto-play and drops earlier loop
        // messages. With no crop loaded, it repeats the whole item. Otherwise it seeks to the crop
        // start and sends a message at the crop end that seeks back. For a crop of 2s..5s, the
        // player jumps to 2000 ms and the message at 5000 ms returns it to 2000 ms.
        private fun updatePlayerForCrop(state: AudioEditState) {
            val player = state.player
            player.playWhenReady = false
            (player as? ExoPlayer)?.setSeekParameters(SeekParameters.EXACT)
            playerMessages.forEach { message ->
                message.cancel()
            }

            playerMessages.clear()
            val cropTime = (state.cropState as? LoadedCropState)?.cropTime
            if (cropTime == null) {
                player.repeatMode = Player.REPEAT_MODE_ONE
                return
            }
            // Set the player to loop in this crop range

            val start = cropTime.start
            val end = cropTime.endInclusive
            player.seekTo(start.inWholeMilliseconds)

            (player as? ExoPlayer)?.let { playerWrapper ->
                PlayerMessage.Target { _, _ -> player.seekTo(start.inWholeMilliseconds) }.let { target ->
                    playerWrapper
                        .createMessage(target)
                        .setLooper(Looper.getMainLooper())
                        .setPosition(end.inWholeMilliseconds)
                        .setDeleteAfterDelivery(false)
                        .send().also {
                            // The message is kept after delivery, so it fires on each pass through
                            // the end; storing it lets the next call cancel it.
                            playerMessages.add(it!!)
                        }
                }
            }
        }
    }
