package app.audio.create

import android.media.MediaMetadataRetriever
import android.net.Uri
import app.workspaces.ui.AudioDurationReducer
import arrow.core.raise.either
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import ui.model.AudioSourceType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun CreateAudioViewModel.loadAudioDuration(fileUri: Uri) {
    val detectedDuration = readAudioDuration(fileUri)
    val currentState = uiState.value
    // A missing or unreadable duration skips the length check.
    when {
        // Only a readable duration longer than the state's maxDuration shows the error; an equal
        // or shorter one goes on to the reducer.
        detectedDuration != null && detectedDuration > currentState.maxDuration -> showAudioDurationError(
            audioSourceType = AudioSourceType.Upload,
            maxDuration = currentState.maxDuration,
        )
        else -> {
            reduce(
                AudioDurationReducer(
                    viewModel = this,
                    fileUri = fileUri,
                    currentState = currentState,
                ),
            )
        }
    }
}

private fun CreateAudioViewModel.readAudioDuration(
    fileUri: Uri,
): Duration? = either {
    // use releases the retriever even when raise leaves the block early.
    MediaMetadataRetriever().use { retriever ->
        // Raises when the file cannot be opened or parsed.
        try {
            retriever.setDataSource(getAudioDurationUseCase.context, fileUri)
        } catch (e: RuntimeException) {
            raise(Unit)
        }
        // Raises when the file carries no parsable duration.
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLongOrNull() ?: raise(Unit)
        // A failed read turns into null through getOrNull, so the caller skips the check.
        durationMs.milliseconds
    }
}.getOrNull()
