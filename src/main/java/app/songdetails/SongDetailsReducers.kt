package app.songdetails

import androidx.compose.ui.text.input.TextFieldValue
import app.callbacks.MentionState
import app.statsig.FeatureGate
import com.calvazo.android.common_networking.remote.entities.CanCommentSpec
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel

// The song details cases of the first commit's merged lambdas (app.library.DispatchLambda 10/11,
// app.playlist2.MultiCaseStateUpdater's last case, ActionWrapper 11/13), one class each.

/** A fetched clip: its fields become both the view model's loaded state and the screen state. */
class ClipLoadedReducer(
    private val viewModel: SongDetailsViewModel,
    private val schema: GeneratedClipSSRSchema,
) : (SongDetailsUiState) -> SongDetailsUiState {
    override fun invoke(state: SongDetailsUiState): SongDetailsUiState {
        // Missing texts become empty; comments and remixes are allowed only when explicitly true.
        val loaded: (SongDetailsUiState) -> SongDetailsUiState = {
            it.copy(
                songImageUrl = schema.imageLargeUrl ?: "",
                songTitle = schema.title ?: "",
                songCaptionInputValue = TextFieldValue(schema.caption ?: ""),
                captionMentions = schema.captionMentions?.userMentions.orEmpty()
                    .map { m -> MentionState(m.start, m.end, m.handle, m.displayName) },
                isCaptionMentionsGateEnabled = viewModel.statsigManager.isEnabled(FeatureGate.CAPTION_MENTIONS),
                songLyrics = schema.metadata.prompt ?: "",
                allowComments = schema.allowComments == true,
                allowRemix = schema.metadata.canRemix == true,
            )
        }
        viewModel.uiState = loaded(viewModel.uiState)
        return loaded(state)
    }
}

/** A saved edit: the server's fields replace the edited ones and nothing is pending any more. */
class MetadataSavedReducer(
    private val response: ClipEditMetadataResponse,
    private val imageUrl: String?,
) : (SongDetailsUiState) -> SongDetailsUiState {
    override fun invoke(state: SongDetailsUiState) = state.copy(
        songImageUrl = response.imageUrl ?: imageUrl ?: state.songImageUrl,
        songTitle = response.title ?: state.songTitle,
        songCaptionInputValue = response.caption?.let { TextFieldValue(it) } ?: state.songCaptionInputValue,
        songLyrics = response.prompt ?: state.songLyrics,
        isSaveInProgress = false,
        songTextFieldsHaveChanges = false,
        songLyricsHasChanges = false,
        songArtHasChanged = false,
        isImageGenInProgress = false,
    )
}

/** A failed save: the edits stay, the screen stops waiting. */
object SaveFailedReducer : (SongDetailsUiState) -> SongDetailsUiState {
    override fun invoke(state: SongDetailsUiState) = state.copy(isSaveInProgress = false)
}

/** Another song is being loaded: the editor starts again from the default state. */
object SongReloadReducer : (SongDetailsUiState) -> SongDetailsUiState {
    override fun invoke(state: SongDetailsUiState) = DefaultSongDetails.defaultState
}

/** The server's answer to the comments switch. */
class CommentsAllowedReducer(
    private val spec: CanCommentSpec,
) : (SongDetailsUiState) -> SongDetailsUiState {
    override fun invoke(state: SongDetailsUiState) = state.copy(allowComments = spec.canComment)
}
