/*
 * Runs the create-audio screen as an MVI store, where the user picks audio by recording, uploading
 * a file or loading an existing clip, and then picks a create task. Each event goes through
 * process, which returns the next state, while slower work runs in launched coroutines that later
 * call updateState or sendEvent. The state's bottom sheet holds one controller at a time: source
 * select, task select, precondition, record or edit. withBottomSheetState swaps the sheet, and
 * clears the outgoing sheet's audio player first when that sheet is an AudioProvider. A recorded
 * or uploaded file goes through an edit controller, and saveAudioClip then enqueues a WorkManager
 * job whose id is kept in pendingUploadState, which the init pipeline watches. One PlayerHolder
 * backs the completed, edit and extend players, and it is released when an upload becomes pending,
 * is cancelled, or the store is cleared.
 */
package com.calvazo.android.ui.screens.create.audio

import android.content.res.Resources
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import audioduration.GetAudioDurationUseCase
import app.billing.SubscriptionStatusUpdater
import clips.ClipsRepository
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_data.upload.model.AudioDurationError
import com.calvazo.android.common_data.upload.model.LibraryAudioSource
import ui.model.UploadFailed
import com.calvazo.android.common_data.upload.model.UserAudioFile
import audio.waveform.Waveform as AudioWaveformState
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditEvent
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent
import app.audio.create.Configurations
import app.audio.create.AudioCreateSourceSelect
import app.audio.create.AudioCreateTaskSelect
import app.audio.create.AudioMarker
import app.audio.create.AudioProvider
import app.audio.create.Edit
import app.audio.create.NoCreateOption
import app.audio.create.Precondition
import app.audio.create.Record
import app.audio.create.CreateAudioSourceOption as CreateAudioSource
import app.audio.create.CreateTask
import app.audio.create.PendingAudioUploadData
import app.audio.create.uploadDurationRange
import di.AudioEditControllerFactory as AudioEditViewModelFactory
import di.AudioExtendTaskControllerFactory
import di.BrateTroControllerFactory
import di.AudioRecordControllerFactory as AudioRecordingScreenFactory
import app.audio.trim.GetFileNameFromUriUseCase
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.TopLevelErrorManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.CreateTaskContent
import model.SeekingState
import app.mvi.BaseStore
import app.mvi.StoreFactory
import permissions.GetPreconditionStatusUseCase
import app.player.PlayerHolder
import preconditions.PreconditionFlow
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import ui.model2.StringResource
import com.calvazo.android.common_data.upload.UploadsRepository
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import mappers.toClip
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The source and task options are read from the feature gates once, when the initial None state is
 * built, so a gate that changes later does not alter the options of this instance.
 */
class CreateAudioViewModel(
    coroutineScope: CoroutineScope,
    mviProcessorFactory: StoreFactory,
    statsigManager: StatsigManager,
    private val audioRecordControllerFactory: AudioRecordingScreenFactory,
    private val editControllerFactory: AudioEditViewModelFactory,
    private val uploadsRepository: UploadsRepository,
    private val clipsRepository: ClipsRepository,
    val genService: GenService,
    private val editPlayer: PlayerHolder,
    private val getFileNameFromUriUseCase: GetFileNameFromUriUseCase,
    private val resources: Resources,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val brateTroControllerFactory: BrateTroControllerFactory,
    private val getPreconditionStatusUseCase: GetPreconditionStatusUseCase,
    private val audioExtendTaskControllerFactory: AudioExtendTaskControllerFactory,
    billingRepository: SubscriptionStatusUpdater,
    private val getAudioDurationUseCase: GetAudioDurationUseCase,
) : CreateAudioController, BaseStore<CreateAudioState, CreateAudioEvent, CreateAudioEffect>(
    initialState = CreateAudioState.None(
        configurations = Configurations(statsigSources(statsigManager), statsigTasks(statsigManager)),
    ),
    processorFactory = mviProcessorFactory,
    coroutineScope = coroutineScope,
) {
    // Allowed duration of an uploaded file, 3s..1min until the billing state says otherwise
    private val allowedUploadDuration = billingRepository.subscriptionInfo
        .map { billingState -> billingState.uploadDurationRange }
        .filterNotNull()
        .stateIn(coroutineScope, SharingStarted.Eagerly, 3.seconds..1.minutes)

    // Not private: AudioUploadResults follows it into the screen's state.
    val pendingUploadState = MutableStateFlow<PendingAudioUploadData?>(null)

    /** The clips the finished upload's clip is read from (AudioLimitsMapper calls it). */
    val clipRepository: ClipsRepository get() = clipsRepository

    /**
     * The pipeline here only reacts to pendingUploadState; saveAudioClip and cancelPendingUpload
     * are what write to it.
     */
    init {
        // flatMapLatest follows the status of the newest pending work id and drops the previous
        // work's status flow when a new id arrives.
        pendingUploadState
            .onEach { pendingUpload ->
                if (pendingUpload != null) {
                    // Releases the shared player when an upload becomes pending, so the edit
                    // sheet's preview stops holding it.
                    editPlayer.release()
                }
            }
            .filterNotNull()
            .flatMapLatest { pendingUpload -> uploadsRepository.observeStatus(pendingUpload.workId) }
            .onEach { status ->
                if (status is UploadFailed) {
                    // Clearing the value means cancelPendingUpload later has no work id to cancel;
                    // filterNotNull drops the null, so the status flow already being watched is
                    // not swapped.
                    pendingUploadState.value = null
                }
            }
            .map { status -> status is UploadFailed }
            .onEach { failed ->
                if (failed) {
                    // Only a failed status changes the UI, by closing whatever sheet is open; any
                    // other status maps to false and has no effect here.
                    updateState { it.withBottomSheetState(NoCreateOption) }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * These helpers run during construction, before any instance field exists, so they take the
     * manager as a parameter.
     */
    private companion object {
        /**
         * The list order is Record, Upload, Library. OnAddAudioClick uses its size, so with only
         * the upload gate on the list has one item and Upload starts without a picker sheet.
         */
        fun statsigSources(statsigManager: StatsigManager) = buildList {
            if (statsigManager.check(FeatureGate.CREATE_AUDIO_RECORD)) {
                add(CreateAudioSource.Record)
            }
            if (statsigManager.check(FeatureGate.CREATE_AUDIO_UPLOAD)) {
                add(CreateAudioSource.Upload)
            }
            if (statsigManager.check(FeatureGate.CREATE_AUDIO_LIBRARY)) {
                add(CreateAudioSource.Library)
            }
        }.toImmutableList()

        /**
         * The order here, Cover then Extend, is the order in which the task select sheet offers
         * the tasks.
         */
        fun statsigTasks(statsigManager: StatsigManager) = buildList {
            if (statsigManager.check(FeatureGate.CREATE_AUDIO_TASK_COVER)) {
                add(CreateTask.Cover)
            }
            if (statsigManager.check(FeatureGate.CREATE_AUDIO_TASK_EXTEND)) {
                add(CreateTask.Extend)
            }
        }.toImmutableList()
    }

    /**
     * A branch that does not return falls through to the final return, so that event leaves the
     * state unchanged.
     */
    override suspend fun process(
        state: CreateAudioState,
        event: CreateAudioEvent,
        emit: suspend (CreateAudioEffect) -> Unit,
    ): CreateAudioState {
        when (event) {
            is CreateAudioEvent.OnLoadClipFromLocal -> {
                // The waveform is loaded in its own coroutine, so the Completed state below is
                // returned without waiting for it.
                coroutineScope.launch { loadClipWaveform(event) }

                // Builds a fresh Completed state whatever the previous state was, which drops any
                // open sheet and any seeking state.
                return CreateAudioState.Completed(
                    source = LibraryAudioSource,
                    player = editPlayer.getOrCreatePlayer().apply {
                        setMediaItem(MediaItem.fromUri(event.clip.url.toUri()))
                        // Loops the single clip. prepare() starts loading the media but does not
                        // begin playback until OnPlayClick.
                        repeatMode = Player.REPEAT_MODE_ONE
                        prepare()
                    },
                    selectedAudio = event.clip,
                    configurations = state.configurations.withSelectedTask(event.createTask),
                    taskContent = buildCreateTaskContent(event.createTask),
                )
            }

            is CreateAudioEvent.OnAddAudioClick -> {
                // The add button only acts from None; in the other states it falls through and the
                // state stays the same.
                if (state is CreateAudioState.None) {
                    val sourceOptions = state.configurations.sourceOptions
                    // With 0 options nothing happens, with 1 that source starts directly, and with
                    // 2 or more a sheet lets the user choose.
                    when (sourceOptions.size) {
                        0 -> {
                            // Do nothing
                        }

                        1 -> {
                            val source = sourceOptions.first()
                            return startAudioSource(state, source)
                        }

                        else -> {
                            return state.withBottomSheetState(
                                AudioCreateSourceSelect(
                                    audioSourceOptions = state.configurations.sourceOptions,
                                    onSourceSelected = { onSourceSelected(it as CreateAudioSource) },
                                )
                            )
                        }
                    }
                }
            }

            is CreateAudioEvent.OnAudioToUploadSelected -> {
                val uri = event.uri
                // If the name or duration lookup fails, getOrThrow throws inside this coroutine,
                // so no edit sheet opens.
                coroutineScope.launch {
                    val fileName = getFileNameFromUriUseCase(uri).getOrThrow()

                    // Takes the range current at this moment, which is 3s..1min until billing
                    // emits a range. Both ends are allowed, so a 3s or 60s file passes, while 2.5s
                    // reports TooShort with 3s and 75s reports TooLong with 1m.
                    val allowedDuration = allowedUploadDuration.value
                    val duration = getAudioDurationUseCase(uri).getOrThrow()
                    if (duration < allowedDuration.start) {
                        showAudioDurationError(AudioDurationError.TooShort, allowedDuration.start)
                        return@launch
                    }
                    if (duration > allowedDuration.endInclusive) {
                        showAudioDurationError(AudioDurationError.TooLong, allowedDuration.endInclusive)
                        return@launch
                    }

                    // The edit preview uses the shared player, the same one a Completed state or
                    // an extend controller would get.
                    val previewPlayer = editPlayer.getOrCreatePlayer()
                    val editController = editControllerFactory.create(
                        coroutineScope = coroutineScope,
                        uri = uri,
                        name = fileName,
                        duration = duration,
                        player = previewPlayer,
                        onSaveClick = { file, name ->
                            coroutineScope.launch {
                                // Saving runs in its own coroutine, so the edit controller's save
                                // callback returns at once while the work is enqueued and its
                                // first status is awaited.
                                saveAudioClip(file, name)
                            }
                        },
                    )

                    updateState { it.withBottomSheetState(Edit(editController)) }
                }
            }

            CreateAudioEvent.OnRemoveUploadClick -> {
                // Removal only applies to a Completed state; any other state is returned unchanged
                // with nothing deleted.
                val completed = state as? CreateAudioState.Completed ?: return state
                coroutineScope.launch {
                    // The clip is taken from the state the event arrived with, so a clip
                    // selected meanwhile is not the one deleted.
                    clipsRepository.deleteSong(
                        clipId = completed.selectedAudio.id
                    )
                }
                // The deletion does not change the state here, so the Completed state keeps
                // pointing at the removed clip.
                return state
            }

            CreateAudioEvent.OnCancelUploadClick -> {
                coroutineScope.launch {
                    // The reset to None comes from resetUploadFailure's updateState, not from the
                    // value returned below, which is the unchanged state.
                    resetUploadFailure()
                }
                return state
            }

            CreateAudioEvent.OnSeekStart -> {
                if (state is CreateAudioState.Completed) {
                    // Records whether audio was playing before the pause, so that OnSeekStop
                    // resumes playback only in that case.
                    val wasPlaying = state.player.isPlaying
                    state.player.pause()

                    return state.copy(
                        seekingState = SeekingState.Seeking(
                            wasPlaying = wasPlaying
                        )
                    )
                }
            }

            is CreateAudioEvent.OnSeekUpdate -> {
                if (state is CreateAudioState.Completed) {
                    // Converts the Duration to the milliseconds Player.seekTo takes; outside
                    // Completed the update is ignored.
                    state.player.seekTo(event.newPosition.inWholeMilliseconds)
                }
            }

            CreateAudioEvent.OnPlayClick -> {
                // Play and pause go through getOrCreatePlayer in every state, not only Completed,
                // and act on whatever player the holder returns.
                editPlayer.getOrCreatePlayer().play()
            }

            CreateAudioEvent.OnPauseClick -> {
                editPlayer.getOrCreatePlayer().pause()
            }

            CreateAudioEvent.OnSeekStop -> {
                if (state is CreateAudioState.Completed) {
                    // A stop with no Seeking state before it, for example a second stop, returns
                    // the state unchanged.
                    val seekingState = state.seekingState as? SeekingState.Seeking
                        ?: return state

                    // Restore playback
                    if (seekingState.wasPlaying) {
                        state.player.play()
                    }

                    return state.copy(
                        seekingState = SeekingState.Idle,
                    )
                }
            }

            // The task sheet is offered in any state. Picking a task only reloads the clip when a
            // clip is Completed; otherwise it just closes the sheet.
            CreateAudioEvent.OnChangeCreateTypeClick -> {
                return state.withBottomSheetState(
                    AudioCreateTaskSelect(
                        audioTasks = state.configurations.taskOptions,
                        onTaskSelected = { onTaskSelected(it as CreateTask) }
                    )
                )
            }

            CreateAudioEvent.DismissBottomSheet -> {
                // While recording, a dismiss is passed to the record controller and the sheet
                // stays open; the controller decides what happens next.
                val bottomSheetState = state.bottomSheetState
                if (
                    bottomSheetState is Record &&
                    bottomSheetState.controller.uiState.value.isRecording
                ) {
                    bottomSheetState.controller.sendEvent(
                        AudioRecordScreenEvent.OnAttemptToDismissWhileRecording
                    )
                    return state
                }

                // The edit sheet is closed from a coroutine
                if (bottomSheetState is Edit) {
                    // The Edit sheet is replaced through updateState in a coroutine, and this
                    // branch returns the state unchanged.
                    coroutineScope.launch {
                        updateState { it.withBottomSheetState(NoCreateOption) }
                    }
                    return state
                }

                return state.withBottomSheetState(NoCreateOption)
            }

            CreateAudioEvent.OnDismissFailureClick -> {
                // Cancels any pending work and releases the player before going back to None,
                // keeping the current configurations.
                cancelPendingUpload()
                return CreateAudioState.None(state.configurations)
            }
        }

        return state
    }

    /**
     * Record and Upload both check their permission preconditions before the source starts.
     */
    private suspend fun startAudioSource(
        state: CreateAudioState,
        source: CreateAudioSource,
    ): CreateAudioState = when (source) {
        CreateAudioSource.Record -> checkPreconditionsAndStart(state, PreconditionFlow.Record)
        CreateAudioSource.Upload -> checkPreconditionsAndStart(state, PreconditionFlow.Upload)
        CreateAudioSource.Library -> TODO()
    }

    private suspend fun checkPreconditionsAndStart(
        state: CreateAudioState,
        precondition: PreconditionFlow,
    ): CreateAudioState {
        // A source with no requirements counts as completed, because all() on an empty collection
        // is true, so it starts directly.
        val requirements = getPreconditionStatusUseCase(precondition.requirements)
        val allCompleted = requirements.all { it.value }

        val target = when (precondition) {
            PreconditionFlow.Upload -> CreateAudioSource.Upload
            PreconditionFlow.Record -> CreateAudioSource.Record
        }

        if (!allCompleted) {
            // When a requirement is unmet, a precondition sheet is shown instead; its callback
            // runs launchSource on the state current at that time, not on the state captured here.
            return state.withBottomSheetState(
                sheetState = Precondition(
                    controller = brateTroControllerFactory.newController(
                        coroutineScope,
                        precondition,
                    ) {
                        updateState { current -> launchSource(current, target) }
                    }
                )
            )
        } else {
            return launchSource(state, target)
        }
    }

    /**
     * Enqueues the upload and waits only for the first status of the work before deciding which
     * way to go.
     */
    private suspend fun saveAudioClip(file: UserAudioFile, name: String) {
        // If the app is out of expedited quota, WorkManager runs the request as ordinary work
        // instead of rejecting it.
        val uploadMusicWorkRequest =
            OneTimeWorkRequestBuilder<UploadFileAsClipWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        "file_uri" to file.uri.toString(),
                        "upload_name" to name,
                    )
                ).build()

        uploadsRepository.workManager.enqueue(uploadMusicWorkRequest)
        val workId = uploadMusicWorkRequest.id.toString()
        // Only the first emitted status decides the branch below; a failure reported later is
        // handled by the init pipeline.
        val result = uploadsRepository.observeStatus(workId).first()
        if (result !is UploadFailed) {
            // Setting this value starts the init pipeline, which releases the player and follows
            // this work id's status.
            pendingUploadState.value = PendingAudioUploadData(
                audio = file,
                workId = workId
            )

            updateState { it.withBottomSheetState(NoCreateOption) }
        } else {
            (uiState.value.bottomSheetState as? Edit)
                ?.controller
                ?.sendEvent(AudioEditEvent.OnSaveFailed)
        }
    }

    /**
     * Computes the new state from the state read when the coroutine starts, then sets it
     * wholesale, ignoring the state that updateState passes in.
     */
    private fun onSourceSelected(source: CreateAudioSource) {
        coroutineScope.launch {
            val newState = startAudioSource(uiState.value, source)
            updateState { newState }
        }
    }

    /**
     * Changing the task on a loaded clip sends OnLoadClipFromLocal again, which rebuilds Completed
     * with the new task's content and sets up the player once more.
     */
    private fun onTaskSelected(createTask: CreateTask) {
        when (val state = uiState.value) {
            is CreateAudioState.Completed -> {
                sendEvent(
                    CreateAudioEvent.OnLoadClipFromLocal(
                        clip = state.selectedAudio,
                        createTask = createTask
                    )
                )
            }

            else -> {
                updateState { it.withBottomSheetState(NoCreateOption) }
            }
        }
    }

    /**
     * Called by the record controller when recording ends; the recorded file and its waveform go
     * straight into an edit sheet.
     */
    private fun onAudioRecordControllerComplete(
        file: UserAudioFile,
        waveformState: AudioWaveformState,
    ): Job = coroutineScope.launch {
        val editController = editControllerFactory.create(
            coroutineScope = coroutineScope,
            file = file,
            waveformState = waveformState,
            player = editPlayer.getOrCreatePlayer(),
            onSaveClick = { savedFile, name ->
                coroutineScope.launch {
                    saveAudioClip(savedFile, name)
                }
            },
        )

        updateState { it.withBottomSheetState(Edit(editController)) }
    }

    /**
     * Closes the sheet first, then raises an error dialog. The limit is written with
     * Duration.toString, so 3.seconds reads "3s" and 1.minutes reads "1m".
     */
    private suspend fun showAudioDurationError(error: AudioDurationError, duration: Duration) {
        updateState { it.withBottomSheetState(NoCreateOption) }
        val title = StringResource(2131886154)
        val description = when (error) {
            AudioDurationError.TooShort -> {
                StringResource(
                    2131886152,
                    duration.toString()
                )
            }

            AudioDurationError.TooLong -> {
                StringResource(
                    2131886153,
                    duration.toString()
                )
            }
        }
        topLevelErrorManager.collect(
            dialogSpec = DialogSpec(
                title = title,
                body = description,
                buttons = persistentListOf(
                    Button(
                        type = ButtonType.PRIMARY,
                        label = StringResource(2131886929),
                    )
                )
            )
        )
    }

    /**
     * The outgoing sheet's player is cleared before the swap, even when the new sheet is of the
     * same kind.
     */
    private fun CreateAudioState.withBottomSheetState(
        sheetState: AudioMarker
    ): CreateAudioState {
        (bottomSheetState as? AudioProvider)?.audioPlayer?.onCleared()

        // Each state subtype has its own copy, so every subtype needs its own branch here.
        return when (this) {
            is CreateAudioState.Completed -> {
                copy(bottomSheetState = sheetState)
            }

            is CreateAudioState.Failed -> {
                copy(bottomSheetState = sheetState)
            }

            is CreateAudioState.None -> {
                copy(bottomSheetState = sheetState)
            }

            is CreateAudioState.Uploading -> {
                copy(bottomSheetState = sheetState)
            }
        }
    }

    private fun launchSource(
        state: CreateAudioState,
        target: CreateAudioSource,
    ): CreateAudioState = when (target) {
        // The record controller is created here and reports completion to
        // onAudioRecordControllerComplete.
        CreateAudioSource.Record -> {
            state.withBottomSheetState(
                Record(
                    controller = audioRecordControllerFactory.create(
                        coroutineScope = coroutineScope,
                        onComplete = ::onAudioRecordControllerComplete,
                    )
                )
            )
        }

        CreateAudioSource.Upload -> {
            // Upload does not open a sheet of its own; an effect asks the UI to open the file
            // picker, and the current sheet is closed.
            sendEffect(CreateAudioEffect.RequestMusicPicker)
            state.withBottomSheetState(NoCreateOption)
        }

        CreateAudioSource.Library -> TODO()
    }

    /**
     * Can be called whether or not an upload is pending; the player is released in either case.
     */
    fun cancelPendingUpload() {
        val pendingUploadData = pendingUploadState.value
        if (pendingUploadData != null) {
            val workId = UUID.fromString(pendingUploadData.workId)
            uploadsRepository.workManager.cancelWorkById(workId)
            // compareAndSet clears the value only if it still holds this upload, so a newer
            // pending upload set in the meantime is kept.
            pendingUploadState.compareAndSet(pendingUploadData, null)
        }
        editPlayer.release()
    }

    /**
     * Cover has no extra content. Extend builds its controller on the shared player from the same
     * holder.
     */
    private fun buildCreateTaskContent(createTask: CreateTask): CreateTaskContent {
        return when (createTask) {
            CreateTask.Cover -> {
                CreateTaskContent.None
            }

            CreateTask.Extend -> {
                CreateTaskContent.Extend(
                    controller = audioExtendTaskControllerFactory.newController(
                        player = editPlayer.getOrCreatePlayer(),
                        coroutineScope = coroutineScope,
                    )
                )
            }

            else -> TODO()
        }
    }

    /**
     * Cancels any pending work and releases the player, then returns to None with the
     * configurations unchanged.
     */
    fun resetUploadFailure() {
        cancelPendingUpload()
        updateState { CreateAudioState.None(it.configurations) }
    }

    /**
     * Besides the base cleanup and the player, an open Edit sheet's controller is cleared too.
     */
    override fun onCleared() {
        super.onCleared()
        editPlayer.release()
        (uiState.value.bottomSheetState as? Edit)?.controller?.onCleared()
    }

    /**
     * External events enter the same queue as internal ones, so they are handled by process in
     * order.
     */
    override fun onEvent(event: CreateAudioEvent) {
        sendEvent(event)
    }

    /** A clip to remix is loaded like a local clip, for the task asked for, else the one selected now. */
    override fun loadRemixClip(clip: GeneratedClipSSRSchema, task: CreateTask?) {
        sendEvent(CreateAudioEvent.OnLoadClipFromLocal(clip.toClip(), task ?: uiState.value.configurations.taskType))
    }

    /**
     * The interface's reset behaves the same as cancelling after a failure: pending work is
     * cancelled and the state returns to None.
     */
    override fun reset() = resetUploadFailure()

    /**
     * Disposing through the interface runs the same cleanup as onCleared.
     */
    override fun dispose() = onCleared()
}
