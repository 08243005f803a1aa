/*
 * Turns one screen event into a state-to-state function, with the kind deciding which event
 * subclass the event is cast to; a kind paired with the wrong event type throws
 * ClassCastException.
 */
package library.search.ui

import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenEvent
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenState
import app.search.ResultScoreComparator

/**
 * Kind 0 marks a search as started, any other kind puts the undone songs back into the results.
 */
class SearchStateReducer(
    val event: LibrarySearchScreenEvent,
    val kind: Int,
) : (LibrarySearchScreenState) -> LibrarySearchScreenState {

    /**
     * The undo branch prepends the restored song and then re-sorts the whole list with
     * ResultScoreComparator, so its final position follows its score; songIdToOperate is also
     * cleared.
     */
    override fun invoke(oldState: LibrarySearchScreenState): LibrarySearchScreenState =
        when (kind) {
            // An increment search only sets loadingMore and a fresh search only sets loading; the
            // results and the other flag keep their old values.
            0 -> if ((event as LibrarySearchScreenEvent.OnSearchLibrary).increment) {
                oldState.copy(loadingMore = true)
            } else {
                oldState.copy(loading = true)
            }
            else -> oldState.copy(
                songResults = (listOf((event as LibrarySearchScreenEvent.OnUndoDeleteSong).songToUndoDelete) + oldState.songResults)
                    .sortedWith(ResultScoreComparator()),
                songIdToOperate = null,
            )
        }
}
