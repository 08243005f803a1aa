/*
 * Reducer that finds songs whose id equals the given song's id and returns a copy of the screen
 * state with their remix flag taken from the update. Mode 0 expects explore search state, 1
 * library state, and any other value library search state; a state of the wrong type throws
 * ClassCastException at the cast.
 */
package app.search

import app.playback.MediaRemixability
import app.songlist.SongListData
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenState
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import kotlinx.collections.immutable.toImmutableList

// Replaces the matching song with one carrying the updated remix flag; mode picks the screen state.
class SongStateMapper(
    private val song: SongListData,
    private val update: MediaRemixability,
    private val mode: Int,
) : (Any?) -> Any {

    /**
     * Returns Any so one class serves all three state types; callers cast it to the typed reducer
     * they need.
     */
    override fun invoke(currentState: Any?): Any {
        when (mode) {
            0 -> {
                val state = currentState as ExploreSearchScreenState
                val results = state.songResults
                // Mode 0 copies each matching entry and keeps its own fields, whereas the other
                // modes swap in a copy of the passed song.
                val rebuiltSongs = results.results.map { entry ->
                    if (entry.id == song.id) entry.copy(canRemix = update.canRemix) else entry
                }
                // The list sits inside the results wrapper, so both the wrapper and the state are
                // copied, and the list is made immutable again.
                return state.copy(
                    songResults = results.copy(results = rebuiltSongs.toImmutableList())
                )
            }

            1 -> {
                val state = currentState as LibraryScreenState
                val newRemixStatus = update.canRemix
                val rebuiltSong = song.copy(canRemix = newRemixStatus)
                val mySongs = state.mySongsList
                val rebuiltSongs = mySongs.map { entry ->
                    if (entry.id == song.id) rebuiltSong else entry
                }
                // When no id matches, the list is rebuilt unchanged, yet a new state copy is still
                // returned.
                return state.copy(mySongsList = rebuiltSongs)
            }

            else -> {
                val state = currentState as LibrarySearchScreenState
                val newRemixStatus = update.canRemix
                val rebuiltSong = song.copy(canRemix = newRemixStatus)
                val results = state.songResults
                val rebuiltSongs = results.map { entry ->
                    if (entry.id == song.id) rebuiltSong else entry
                }
                return state.copy(songResults = rebuiltSongs)
            }
        }
    }
}
