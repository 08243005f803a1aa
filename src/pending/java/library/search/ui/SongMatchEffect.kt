/*
 * Handles each MediaRemixability value by finding the result with the same clip id in the view
 * model's current state. If that result's remix flag differs, it updates the state through
 * SongStateMapper. Unknown clip ids are ignored.
 */
package library.search.ui

import app.playback.MediaRemixability
import app.search.SongStateMapper
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel

class SongMatchEffect(val viewModel: LibrarySearchViewModel) : suspend (MediaRemixability) -> Unit {

    override suspend fun invoke(collected: MediaRemixability) {
        val songListData = viewModel.state.value.songResults.firstOrNull { it.id == collected.clipId }
        if (songListData != null) {
            // Only update the state when the remix flag actually changed.
            if (songListData.canRemix != collected.canRemix) {
                viewModel.updateState(SongStateMapper(songListData, collected, 2))
            }
        }
    }
}
