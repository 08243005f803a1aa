package app.clip

import kotlinx.coroutines.flow.update

// Same-package top-level helper for SongActionsViewModel.
internal class ClipFlagUpdater(
    private val viewModel: SongActionsViewModel,
    private val clip: app.songlist.SongListData,
) {
    /**
     * Runs only for the user's own clips; for anyone else hasSongSharing keeps its current value.
     */
    operator fun invoke() {
        // Only for the user's own clips; sharing is on only when the opt-out flag is explicitly false.
        if (viewModel.isOwnedByUser(clip)) {
            // A null opt-out flag counts as not allowed, the same as true.
            val allowed = clip.optOutVideoCoverHook == false
            viewModel.uiState.update { state ->
                state.copy(hasSongSharing = allowed)
            }
        }
    }
}
