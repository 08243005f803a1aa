/*
 * Handles a remixability update for the explore search screen by finding the song with the
 * update's clip id in the current results.
 */
package app.search

import app.playback.MediaRemixability
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState

internal class SongStateSyncLambda(
    private val owner: ExploreSearchViewModel,
) : suspend (MediaRemixability) -> Unit {
    override suspend fun invoke(update: MediaRemixability) {
        val currentSong =
            owner.state.value.songResults.results
                .firstOrNull { it.id == update.clipId }

        // Reduces only when the song is present and its flag changed.
        if (currentSong != null && currentSong.canRemix != update.canRemix) {
            @Suppress("UNCHECKED_CAST")
            owner.reduce(SongStateMapper(currentSong, update, 0) as (ExploreSearchScreenState) -> ExploreSearchScreenState)
        }
    }
}
