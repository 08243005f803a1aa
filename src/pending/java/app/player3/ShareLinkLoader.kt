/*
 * Reads the share link from a Compose UiState and, only when the link is non-empty, passes it to
 * the repository's b and then sets isShared to false in the view model's state.
 */
package app.player3

import X0.H2_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

// Shows the current share link, then updates the UI state
class ShareLinkLoader(
    private val shareLinkRepository: H2_2,
    private val viewModel: PlayerViewModel,
    private val shareLinkState: MutableState<UiState>,
) {
    suspend fun load() {
        if (shareLinkState.value.shareLink.length > 0) {
            shareLinkRepository.b(shareLinkState.value.shareLink)
            viewModel._uiState.update { it.copy(isShared = false) }
        }
    }
}
