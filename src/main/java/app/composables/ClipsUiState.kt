package app.composables

import app.songlist.SongListData
import kotlinx.collections.immutable.ImmutableList
import ui.model2.ErrorMessage

/**
 * A list of clips as a screen shows it: loading, failed with a message, or loaded.
 */
sealed interface ClipsUiState {
    data object Loading : ClipsUiState

    data class Error(val message: ErrorMessage) : ClipsUiState

    data class Loaded(val clips: ImmutableList<SongListData>) : ClipsUiState
}
