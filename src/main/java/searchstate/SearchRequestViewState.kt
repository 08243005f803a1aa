package searchstate

/**
 * What the search flow watches: the request waiting to be asked ([postQuery], null when none)
 * and how long it must stay unchanged before it is asked.
 */
data class SearchRequestViewState(
    val postQuery: SearchRequest?,
    val debounceTimeout: Long,
)
