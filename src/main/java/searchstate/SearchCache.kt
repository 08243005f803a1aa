package searchstate

import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Results of one search category with the request they answer ([loadedRequest]) and the request
 * waiting for an answer ([pendingRequest]).
 */
data class SearchCache<T>(
    val results: ImmutableList<T> = persistentListOf(),
    val loadedRequest: SearchRequest? = null,
    val pendingRequest: SearchRequest? = null,
    val endReached: Boolean = false,
) {
    /**
     * Asks for the page after the loaded results, for the loaded query (or the screen's query
     * when nothing was loaded yet).
     */
    fun requestNextPage(state: ExploreSearchScreenState): SearchCache<T> =
        copy(
            pendingRequest = SearchRequest(
                query = loadedRequest?.query ?: state.query,
                category = loadedRequest?.category ?: state.selectedCategory,
                offset = results.size,
            )
        )

    /**
     * Stores the answer to [page]: a first page replaces the results, a later one is appended.
     * The pending request is cleared only when it is the one answered.
     */
    fun appendPage(page: SearchRequest, items: ImmutableList<T>, isLastPage: Boolean): SearchCache<T> =
        copy(
            results = if (page.offset == 0) items else (results + items).toImmutableList(),
            loadedRequest = page,
            pendingRequest = pendingRequest?.takeIf { it != page },
            endReached = isLastPage,
        )
}
