package app.search

import searchstate.SearchCategory

/**
 * Pair of search category and loading state used to determine the appropriate animations
 * when navigating between search results
 */
data class ListContentState(val category: SearchCategory, val isLoading: Boolean)
