package app.feed2

/**
 * Paging key holding the active feed source and the sources already used up.
 */
data class DiscoverPagingKey(
    val currentSource: LoadSource,
    val history: List<LoadSource> // previous sources that we used before reaching the currentSource
)
