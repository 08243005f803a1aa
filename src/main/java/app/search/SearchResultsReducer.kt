/*
 * Folds one page of search answers into the screen state and is applied through reduce from the
 * search flow. It decides whether the page is the last one, converts the hits for the query's
 * search type, and appends them to that type's cache. The other two caches are left as they were.
 */
package app.search

import com.calvazo.android.common_networking.remote.entities.BaseSearchResult
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import mappers.toSongOrNull
import searchstate.SearchRequest as SearchPage

/**
 * Reducer that appends a page of search results to the cache matching the query's search type
 */
class SearchResultsReducer(
    private val searchResults: BaseSearchResult?,
    private val postQuery: SearchQuerySchema,
    private val searchPage: SearchPage
) : (ExploreSearchScreenState) -> ExploreSearchScreenState {
    override operator fun invoke(oldState: ExploreSearchScreenState): ExploreSearchScreenState {
        // Starts from the current caches, so only the cache matching the search type is replaced.
        var songCache = oldState.songResults
        var userCache = oldState.userResults
        var playlistCache = oldState.playlistResults

        // Last page when the total hit count does not reach the end of the requested page
        val isLastPage =
            searchResults?.totalHits?.let { it < searchPage.endIndex } ?: true

        // Worked example for isLastPage: totalHits 35 against an endIndex of 40 marks the end,
        // while 40 or more does not. A null result or null totalHits also counts as last.
        when (postQuery.search_type) {
            // Song hits go through toSongOrNull and unmappable ones are dropped, so a stored page
            // can hold fewer items than its limit.
            SearchTypeEnum.PublicSong -> {
                val mappedResults =
                    (searchResults?.result ?: emptyList()).mapNotNull { it.toSongOrNull() }
                songCache = songCache.appendPage(searchPage, mappedResults.toImmutableList(), isLastPage)
            }
            // User hits are stored as returned, without conversion.
            SearchTypeEnum.User -> {
                val mappedResults =
                    searchResults?.result?.toImmutableList() ?: persistentListOf()
                userCache = userCache.appendPage(searchPage, mappedResults, isLastPage)
            }
            // Playlist hits are likewise stored as returned.
            SearchTypeEnum.Playlist -> {
                val mappedResults =
                    searchResults?.result?.toImmutableList() ?: persistentListOf()
                playlistCache = playlistCache.appendPage(searchPage, mappedResults, isLastPage)
            }
            else -> {}
        }
        // Any other search type arrives here with all three caches untouched, giving back equal
        // state.
        return oldState.copy(
            songResults = songCache,
            userResults = userCache,
            playlistResults = playlistCache
        )
    }
}
