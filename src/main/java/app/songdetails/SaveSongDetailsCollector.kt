/*
 * Handles the result of a song metadata save. It clears the pending save job, then either
 * dispatches the failure reducer or merges the server's fields into the UI state and dispatches
 * the success reducer. It then logs one analytics event per edited field group, named for success
 * or failure and tagged with a screen name chosen by isPostSong.
 */
package app.songdetails

import androidx.compose.ui.text.input.TextFieldValue
import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Collects the result of saving song metadata.
 *
 * On success the returned fields are merged into the UI state; either way the outcome is
 * dispatched and an analytics event is logged for each kind of field that was edited.
 */
class SaveSongDetailsCollector(
    private val viewModel: SongDetailsViewModel,
    private val imageUrl: String?,
    private val isPostSong: Boolean,
    private val title: String?,
    private val caption: String?,
    private val lyrics: String?,
) : FlowCollector<Result<ClipEditMetadataResponse>> {
    override suspend fun emit(value: Result<ClipEditMetadataResponse>) {
        // This is cleared before branching, so it happens on both success and failure.
        viewModel.saveJob = null
        val response = value.getOrNull()
        // A success that carries no response body takes the failure path here.
        if (value.isFailure || response == null) {
            viewModel.reduce(SaveFailedReducer)
        } else {
            // Each field prefers the server value and falls back to the current state, so a null
            // in the response never blanks a field. The change flags and the progress flag are
            // reset.
            viewModel.uiState =
                viewModel.uiState.copy(
                    songTitle = response.title ?: viewModel.uiState.songTitle,
                    songCaptionInputValue = response.caption?.let {
                        TextFieldValue(it)
                    } ?: viewModel.uiState.songCaptionInputValue,
                    songLyrics = response.prompt ?: viewModel.uiState.songLyrics,
                    songImageUrl = response.imageUrl ?: imageUrl ?: viewModel.uiState.songImageUrl,
                    songTextFieldsHaveChanges = false,
                    songLyricsHasChanges = false,
                    isSaveInProgress = false,
                )
            viewModel.reduce(MetadataSavedReducer(response, imageUrl))
        }
        val isError = value.isFailure
        val suffix = if (isPostSong) {
        "PostSongDetails"
    } else 
            "EditSongDetails"
        
        val params = mapOf("clipId" to viewModel.clipId)
        // The metadata is a JSON object with a single clipId entry, for example {"clipId":"abc"}.
        val props = Json.encodeToString(MapSerializer(String.serializer(), String.serializer().nullable), params)
        val analyticsManager = viewModel.analyticsManager
        // Title and caption share one event. For example, a failed lyrics-only edit outside
        // post-song logs just edit_displayed_lyrics_failed with screen EditSongDetails.
        if (title != null || caption != null) {
            analyticsManager.trackEvent(name = "save_song_details${if (isError) { "_failed" } else { "_succeeded" }}", screen = suffix, metadata = props)
        }
        if (lyrics != null) {
            analyticsManager.trackEvent(name = "edit_displayed_lyrics${if (isError) { "_failed" } else { "_succeeded" }}", screen = suffix, metadata = props)
        }
        if (imageUrl != null) {
            analyticsManager.trackEvent(name = "edit_image_url${if (isError) { "_failed" } else { "_succeeded" }}", screen = suffix, metadata = props)
        }
        
    }
}
