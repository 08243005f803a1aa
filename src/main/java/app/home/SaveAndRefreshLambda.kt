/*
 * Fetches songs by id in parallel on the IO dispatcher, passes the fetched songs to focusOn, then
 * clears newlyGeneratedSongData.
 */
package app.home

import app.playback.focusOn
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

internal class SaveAndRefreshLambda(
    private val items: ArrayList<Id>,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // awaitAll keeps the input order, and the nulls from failed fetches are dropped.
        items.map { item -> 
            scope.async(Dispatchers.IO, block = FetchResultLambda(viewModel, item.value))
        }.awaitAll().filterNotNull().also { resolvedSongs ->
            if (resolvedSongs.isNotEmpty()) {
                // For ids [a, b, c] with b failing, c becomes the current song; nothing is called
                // when every fetch fails.
                viewModel.mediaManager.focusOn(
                    midifiableSongs = resolvedSongs,
                    currentSong = resolvedSongs.last()
                )
            }
        }

        // This runs even when no song resolved, so the list is cleared either way.
        viewModel.uiState.update {
            it.copy(
                newlyGeneratedSongData = emptyList()
            )
        }
    }
}
