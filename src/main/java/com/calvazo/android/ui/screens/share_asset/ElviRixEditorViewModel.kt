/*
 * Drives a screen where the user picks a fixed-length range of a song, hears that range looped,
 * and asks the server to render a video for it, which is saved to shared storage and handed on for
 * sharing. On creation, and again on RetrySongLoad, the song, its audio stream and its lyrics load
 * in parallel, moving the state from FetchingSong to Ready or Error. All other events go through
 * process, and only take effect while the state is Ready. Range edits compute a clamped start and
 * restart looped playback through playSelectedRange, which keeps one end-of-range player message
 * in activeJobs; submitting runs generationJob, which requests generation, polls with backoff and
 * then streams the result into MediaStore.
 */
package com.calvazo.android.ui.screens.share_asset

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.SeekParameters
import androidx.navigation.toRoute
import clips.ClipsRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.navigation.NavDestination
import app.flow.collect.GenApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lyrics.LyricsParser
import app.playback.MediaManager
import app.playback.asPlayback
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import dagger.Lazy
import render.CompleteState
import elvirix.GenerationIdle
import elvirix.GenerationInProgress
import com.calvazo.android.R
import ui.model2.StringResource as ResourceText
import java.io.IOException
import java.net.URL
import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * audioPlayer is owned here: onCleared stops and releases it, so it must not be shared with
 * anything that outlives this view model.
 */
class ElviRixEditorViewModel(
    savedStateHandle: SavedStateHandle,
    processorFactory: StoreFactory,
    private val audioPlayer: ExoPlayer,
    private val videoPlayer: Lazy<ExoPlayer>,
    internal val clipsRepository: ClipsRepository,
    internal val genApiClient: GenApiClient,
    internal val processLyricsForDisplayUseCase: LyricsParser,
    mediaManager: MediaManager,
    private val contentResolver: ContentResolver,
) : BaseViewModel<ElviRixEditorScreenState, ElviRixEditorScreenEvent, ElviRixEditorScreenEffect>(
    initialState = ElviRixEditorScreenState.FetchingSong,
    processorFactory = processorFactory
) {

    /**
     * Read from the typed navigation route stored in savedStateHandle. The internal visibility
     * lets code elsewhere in the module read it alongside the internal repository and client
     * fields.
     */
    internal val songId = savedStateHandle.toRoute<NavDestination.LoggedInNav.ElviRixEditorDestination>().songId

    // player messages scheduled at the end of the selected range
    private val activeJobs = mutableSetOf<PlayerMessage>()

    // running generation request, polling and save
    private var generationJob: Job? = null

    /**
     * Lets coroutines running outside process replace the state. Reducers receive whatever state
     * is current at that moment, which is why the generation code casts with as? and leaves
     * non-Ready states untouched.
     */
    private fun updateState(reducer: (ElviRixEditorScreenState) -> ElviRixEditorScreenState) = reduce(reducer)

    init {
        // Pauses other app playback so it does not play over the preview audio.
        mediaManager.asPlayback().pause()
        viewModelScope.launch {

            // The three loads start at once. The lyrics load is given the audio deferred so that
            // it can wait on the downloaded audio itself.
            val fetchSongDeferred = async { fetchSong(this@ElviRixEditorViewModel) }
            val downloadAudioDeferred = async { fetchAudioStream(this@ElviRixEditorViewModel) }
            val fetchLyricsDeferred =
                async { fetchLyrics(downloadAudioDeferred, this@ElviRixEditorViewModel) }

            // The song decides the outcome. On null the state becomes Error, but the launch still
            // completes only after its two async children finish, because they belong to its
            // scope.
            val song = fetchSongDeferred.await()

            if (song == null) {
                updateState { ElviRixEditorScreenState.Error }
                return@launch
            }

            // falls back to random bars when no waveform is available
            val waveform = downloadAudioDeferred.await()?.waveFormData ?: FloatArray(1000) { Random.nextFloat() }

            // The lyrics result becomes the Ready state's audioPlayerState.
            val audioPlayerState = fetchLyricsDeferred.await()

            updateState {
                ElviRixEditorScreenState.Ready(
                    song = song,
                    audioPlayerState = audioPlayerState,
                    waveform = waveform,
                )
            }
        }
    }

    /**
     * After release the player cannot be used again, so no playback call may follow this.
     */
    override fun onCleared() {
        super.onCleared()
        audioPlayer.stop()
        audioPlayer.release()
    }

    /**
     * RetrySongLoad is handled in any state. Every other event is an EditorEvent and is applied
     * only while the state is Ready; in any other state it returns the state unchanged.
     */
    override suspend fun process(
        state: ElviRixEditorScreenState,
        event: ElviRixEditorScreenEvent,
        effects: suspend (ElviRixEditorScreenEffect) -> Unit
    ): ElviRixEditorScreenState {
        val currentState = state
        // Narrows the event, so that below this point editorEvent is known to be an EditorEvent.
        val editorEvent = when (event) {
            is ElviRixEditorScreenEvent.RetrySongLoad -> {
                // Runs the same load sequence as init. Its result replaces the state later through
                // updateState.
                viewModelScope.launch {

                    val fetchSongDeferred = async { fetchSong(this@ElviRixEditorViewModel) }
                    val downloadAudioDeferred = async { fetchAudioStream(this@ElviRixEditorViewModel) }
                    val fetchLyricsDeferred =
                        async { fetchLyrics(downloadAudioDeferred, this@ElviRixEditorViewModel) }

                    val song = fetchSongDeferred.await()

                    if (song == null) {
                        updateState { ElviRixEditorScreenState.Error }
                        return@launch
                    }

                    // falls back to random bars when no waveform is available
                    val waveform = downloadAudioDeferred.await()?.waveFormData ?: FloatArray(1000) { Random.nextFloat() }

                    val audioPlayerState = fetchLyricsDeferred.await()

                    updateState {
                        ElviRixEditorScreenState.Ready(
                            song = song,
                            audioPlayerState = audioPlayerState,
                            waveform = waveform,
                        )
                    }
                }
                // Shown immediately and kept until the reload above writes Ready or Error.
                return ElviRixEditorScreenState.FetchingSong
            }
            is EditorEvent -> event
        }
        // Only Ready has a range to edit, so every editor event is ignored in other states.
        return when(val downloadedAudioState = currentState) {
            is ElviRixEditorScreenState.Ready -> {
                when (editorEvent) {
                    is ElviRixEditorScreenEvent.SelectDurationOption -> {
                        val selectedDuration = editorEvent.option
                        // Shifts the start by half the change in length, keeping the range centred:
                        // going from 30 s to 15 s moves the start 7.5 s later; going from 15 s to
                        // 30 s moves it 7.5 s earlier, and the clamp below stops it at zero.
                        val newStartTime = downloadedAudioState.rangeStartTime +
                                ((downloadedAudioState.selectedRangeDuration.duration - selectedDuration.duration) / 2)
                        //clamps position to ensure the selected range doesn't exceed the song's total duration
                        val clampedStartTime = newStartTime.coerceIn(
                            Duration.ZERO,
                            audioPlayer.duration.takeIf { it > 0L }
                                ?.let { (it.milliseconds - selectedDuration.duration).coerceAtLeast(Duration.ZERO) }
                                ?: Duration.INFINITE
                        )
                        // The upper bound is the song length minus the range length. A 120,000 ms
                        // song with a 30 s range caps the start at 90 s, and a song shorter than
                        // the range caps it at zero. While the player reports no positive
                        // duration, the bound is infinite.
                        val newState = downloadedAudioState.copy(
                            selectedRangeDuration = editorEvent.option,
                            rangeStartTime = clampedStartTime
                        )

                        // Reads the new state, so playback restarts at the new start and loops
                        // over the new length.
                        playSelectedRange(newState)
                        newState
                    }

                    is ElviRixEditorScreenEvent.SeekStarted -> {
                        // Stops playback while the user drags the slider; isDraggingSlider records
                        // the drag.
                        audioPlayer.playWhenReady = false
                        downloadedAudioState.copy(isDraggingSlider = true)
                    }

                    is ElviRixEditorScreenEvent.SeekTo -> {
                        val newStartTime = editorEvent.newStartTime
                        // The same bound as for duration changes, using the current range length:
                        // a 100 s song with a 15 s range caps the start at 85 s. Playback does not
                        // restart here but waits for SeekCompleted.
                        val clampedStartTime = newStartTime.coerceIn(
                            Duration.ZERO,
                            audioPlayer.duration.takeIf { it > 0L }
                                ?.let { (it.milliseconds - downloadedAudioState.selectedRangeDuration.duration).coerceAtLeast(Duration.ZERO) }
                                ?: Duration.INFINITE,
                        )
                        downloadedAudioState.copy(
                            isDraggingSlider = false,
                            rangeStartTime = clampedStartTime
                        )
                    }

                    is ElviRixEditorScreenEvent.SeekCompleted,
                        -> {
                        // Plays from the start stored by the preceding SeekTo.
                        val newState = downloadedAudioState
                        playSelectedRange(newState)
                        newState.copy(
                            isDraggingSlider = false,
                        )
                    }

                    is ElviRixEditorScreenEvent.CancelGeneration -> {
                        // Cancels the whole generation coroutine, including its child save
                        // coroutine. Cancellation takes effect only at suspension points such as
                        // the polling delay.
                        generationJob?.cancel()
                        downloadedAudioState.copy(
                            generationStatus = GenerationIdle
                        )
                    }

                    is ElviRixEditorScreenEvent.VideoDownloaded -> downloadedAudioState.copy(
                        generationStatus = GenerationIdle
                    )

                    is ElviRixEditorScreenEvent.SubmitClick -> {
                        // The coroutine runs on the IO dispatcher and captures the Ready state as
                        // it was at submit time, so later range edits do not change this request.
                        generationJob = viewModelScope.launch(Dispatchers.IO) {
                            val result = genApiClient.startElviRixGeneration(
                                clipId = downloadedAudioState.song.id.value,
                                start = downloadedAudioState.rangeStartTime,
                                end = downloadedAudioState.endTime
                            )

                            // A failed start request is logged, resets the status to Idle if the
                            // screen is still Ready, and shows a generic error.
                            result.exceptionOrNull()?.let { t ->
                                FirebaseCrashlytics.getInstance().recordException(t)
                                updateState {
                                    (it as? ElviRixEditorScreenState.Ready)?.copy(generationStatus = GenerationIdle) ?: it
                                }
                                sendEffect(ElviRixEditorScreenEffect.ShowError(ResourceText(R.string.error_generic)))
                                return@launch
                            }

                            // This cannot throw, because a failure has already returned above.
                            var generationStatus = result.getOrThrow()

                            updateState {
                                (it as? ElviRixEditorScreenState.Ready)?.copy(generationStatus = GenerationInProgress) ?: it
                            }

                            // polls with exponential backoff; repeated failures give up
                            var attempts = 0
                            while (generationStatus !is CompleteState) {
                                // Delays double with each consecutive failure: 2 s, 4 s, 8 s, 16
                                // s, 32 s. Five straight failures therefore give up after about 62
                                // s of waiting, while a successful poll that is not yet complete
                                // waits 2 s again.
                                val exponentialBackoff = 2.seconds * 2.0.pow(attempts)

                                delay(exponentialBackoff)

                                // Each poll uses the asset id from the most recent status.
                                val statusResult = genApiClient.getElviRixStatus(
                                    clipId = downloadedAudioState.song.id.value,
                                    assetId = generationStatus.id
                                )

                                val exception = statusResult.exceptionOrNull()
                                if (exception != null) {
                                    FirebaseCrashlytics.getInstance().recordException(exception)

                                    // Every failed poll counts toward the backoff. Polling
                                    // stops once the count reaches 5.
                                    attempts++

                                    if (attempts >= 5) {
                                        updateState {
                                            (it as? ElviRixEditorScreenState.Ready)?.copy(generationStatus = GenerationIdle) ?: it
                                        }
                                        sendEffect(ElviRixEditorScreenEffect.ShowError(ResourceText(R.string.error_generic)))
                                        return@launch
                                    }

                                    continue
                                }

                                // A successful poll resets the backoff, so only consecutive
                                // failures count toward the limit.
                                attempts = 0
                                generationStatus = statusResult.getOrThrow()
                            }

                            // The loop exits only once the status is a CompleteState, so this cast
                            // holds.
                            val completeState = generationStatus as CompleteState

                            // Launched as a child of generationJob, so CancelGeneration also stops
                            // the save.
                            launch(Dispatchers.IO) {
                                // Places the file in a fixed subfolder of Movies and names it
                                // after the song title, with a fallback name. The MIME type is
                                // looked up for the result URL and falls back to video/mp4.
                                val contentValues = ContentValues().apply {
                                    put(
                                        MediaStore.Video.VideoColumns.RELATIVE_PATH,
                                        Environment.DIRECTORY_MOVIES + "/Melodia Shared Videos"
                                    )
                                    put(MediaStore.Video.VideoColumns.DISPLAY_NAME, downloadedAudioState.song.title ?: "Melodia Video")
                                    put(
                                        MediaStore.Video.VideoColumns.MIME_TYPE,
                                        contentResolver.getType(Uri.parse(completeState.url)) ?: "video/mp4"
                                    )
                                }

                                // If MediaStore does not create the row, the save stops without
                                // sending any effect.
                                val videoUri = contentResolver.insert(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                ) ?: return@launch

                                // efficiently stream directly from internet to the public folder
                                try {
                                    // Copies the remote stream straight into the MediaStore entry
                                    // without a temporary file. If openOutputStream returns null,
                                    // nothing is copied and the share effect is still sent.
                                    URL(completeState.url).openStream().use { input ->
                                        contentResolver.openOutputStream(videoUri)?.use { output ->
                                            input.copyTo(output)
                                        }
                                    }
                                } catch (e: IOException) {
                                    // Deletes the partly written entry, resets the status and
                                    // reports the error.
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    contentResolver.delete(videoUri, null, null)
                                    updateState {
                                        (it as? ElviRixEditorScreenState.Ready)?.copy(generationStatus = GenerationIdle) ?: it
                                    }
                                    sendEffect(ElviRixEditorScreenEffect.ShowError(ResourceText(R.string.error_generic)))
                                    return@launch
                                }

                                // The status stays InProgress after this, until a VideoDownloaded
                                // event sets it back to Idle.
                                sendEffect(ElviRixEditorScreenEffect.ShareVideoAsset(videoUri))
                            }

                            // Runs as soon as the save is launched, not when it finishes, so the
                            // status remains InProgress while the download runs.
                            updateState {
                                (it as? ElviRixEditorScreenState.Ready)?.copy(generationStatus = GenerationInProgress) ?: it
                            }
                        }

                        // Returned at once, so the UI shows progress before the start request
                        // returns.
                        downloadedAudioState.copy(
                            generationStatus = GenerationInProgress
                        )
                    }
                }
            }
            else -> state
        }
    }

    // Restarts playback at the range start and schedules a message at the range end
    fun playSelectedRange(ready: ElviRixEditorScreenState.Ready) {
        // Despite the names, both values are Durations and are converted to milliseconds for the
        // player.
        val startSeconds = ready.rangeStartTime
        val endSeconds = ready.rangeStartTime + ready.selectedRangeDuration.duration

        audioPlayer.apply {
            playWhenReady = true
            setSeekParameters(SeekParameters.EXACT)

            // Cancels earlier end-of-range messages, so that only the current range loops.
            // Otherwise old end positions would keep jumping playback back.
            activeJobs.forEach { job ->
                job.cancel()
            }
            activeJobs.clear()

            // Uses exact seeking, set just above, so the loop starts precisely at the range start
            // rather than at a nearby sync point.
            seekTo(startSeconds.inWholeMilliseconds)

            // jumps back to the range start when the end position is reached
            val router = PlayerMessage.Target { _, _ ->
                audioPlayer.seekTo(startSeconds.inWholeMilliseconds)
            }

            // Delivered on the main looper whenever playback reaches the range end. With deletion
            // after delivery turned off, it fires on every pass: a 40 s start with a 15 s range
            // seeks back from 55,000 ms to 40,000 ms each time.
            val job = createMessage(router)
                .setLooper(Looper.getMainLooper())
                .setPosition(endSeconds.inWholeMilliseconds)
                .setDeleteAfterDelivery(false)
                .send()

            activeJobs.add(job)

            // Set again after the seek and the message setup so that playback resumes.
            playWhenReady = true
        }
    }
}
