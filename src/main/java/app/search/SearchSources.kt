package app.search

import androidx.compose.foundation.lazy.LazyListState
import searchstate.SearchCategory

import kotlin.NoWhenBranchMatchedException

/**
 * Holds one result source per search category.
 */
class SearchSources(
    val songs: LazyListState,
    val users: LazyListState,
    val playlists: LazyListState,
) {
    /**
     * Order must match SearchCategory: songs, users, playlists.
     */
    fun sourceFor(category: SearchCategory): LazyListState = when (category.ordinal) {
        0 -> songs
        1 -> users
        2 -> playlists
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Scrolls every result list back to its first item, as a new query replaces all three.
     */
    suspend fun scrollAllToTop() {
        for (listState in listOf(songs, users, playlists)) {
            listState.scrollToItem(0)
        }
    }
}
