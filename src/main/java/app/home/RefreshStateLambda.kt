package app.home

import app.songlist.Clip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

internal class RefreshStateLambda(
    private val songIds: ArrayList<String>,
    private val viewModel: HomeViewModel,
    private val replaceExisting: Boolean,
    private val isRefresh: Boolean,
    private val state: UiState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // All songs load concurrently in the given scope; one failure cancels the rest and
        // awaitAll rethrows it.
        val deferredSongs = songIds.map { songId ->
            scope.async(block = LoadSongLambda(viewModel, songId))
        }

        val resolvedSongs = deferredSongs.awaitAll()

        viewModel.uiState.update { currentState ->
            // The current state's songs are extended
            val combinedSongData = when {
                // A refresh that does not replace existing data clears the list, discarding both
                // existing and resolved songs.
                !replaceExisting && isRefresh -> emptyList<Clip>()

                else -> currentState.newlyGeneratedSongData + resolvedSongs.filterNotNull()
            }
            currentState.copy(newlyGeneratedSongData = combinedSongData)
        }
    }
}
