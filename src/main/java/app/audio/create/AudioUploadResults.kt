package app.audio.create

import com.calvazo.android.common_data.upload.UploadsRepository
import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import ui.model.UploadOutcome

/**
 * Follows the view model's pending upload into its state: progress shows the file uploading, the
 * finished upload's clip becomes the chosen audio (Completed, as a library clip loads), a failure
 * shows Failed. The statuses go through AudioLimitsMapper (kind 1) as the first commit maps them;
 * the view model's own init reacts to failures only, so this is what reaches the other states.
 * Started by the view model's factory (ScopedFactoryM).
 */
fun CreateAudioViewModel.followUploadResults(uploadsRepository: UploadsRepository): Job =
    pendingUploadState
        .filterNotNull()
        .flatMapLatest { upload ->
            uploadsRepository.observeStatus(upload.workId)
                .filterIsInstance<UploadOutcome>()
                .distinctUntilChanged()
                .map { AudioUploadEvent(upload, it) }
        }
        .transform<AudioUploadEvent, Any?> { event -> AudioLimitsMapper(this, this@followUploadResults, 1).emit(event) }
        .onEach { result ->
            when (val status = result as UserAudioUploadStatus?) {
                is UploadOngoing -> {
                    val upload = pendingUploadState.value ?: return@onEach
                    // Only an empty or uploading part shows the upload; a clip picked meanwhile stays.
                    updateState { state ->
                        if (state is CreateAudioState.None || state is CreateAudioState.Uploading) {
                            CreateAudioState.Uploading(
                                uploadFile = upload.audio,
                                configurations = state.configurations,
                                // The worker reports percent; the panel takes 0..1.
                                progress = status.progress.percentComplete?.div(100f),
                                bottomSheetState = state.bottomSheetState,
                            )
                        } else {
                            state
                        }
                    }
                }

                is UploadFinished -> sendEvent(
                    CreateAudioEvent.OnLoadClipFromLocal(status.clip, uiState.value.configurations.taskType),
                )

                is UploadFailed -> updateState { CreateAudioState.Failed(it.configurations) }
                null -> Unit
            }
        }
        .launchIn(coroutineScope)
