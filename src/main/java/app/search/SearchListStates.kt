package app.search

import androidx.compose.foundation.lazy.LazyListState
import searchstate.SearchCategory

/**
 * The explore search's list state of each result category, so that each tab keeps its own scroll
 * position.
 */
class SearchListStates(
    private val songs: LazyListState,
    private val users: LazyListState,
    private val playlists: LazyListState,
) {
    fun forCategory(category: SearchCategory): LazyListState = when (category) {
        SearchCategory.Songs -> songs
        SearchCategory.Artists -> users
        SearchCategory.Playlists -> playlists
    }

    /** A new query replaces every category's results, so every list goes back to its top. */
    suspend fun scrollAllToTop() {
        songs.scrollToItem(0)
        users.scrollToItem(0)
        playlists.scrollToItem(0)
    }
}

/** What the results area animates between: the shown category and whether its page is loading. */
data class SearchPage(val category: SearchCategory, val isLoading: Boolean)
