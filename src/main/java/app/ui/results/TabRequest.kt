package app.ui.results

/**
 * One page of a song-select tab for a search [query]: [pageSize] songs starting at index [page].
 */
data class TabRequest(
    val tab: SongSelectArgs,
    val query: String = "",
    val page: Int = 0,
    val pageSize: Int = 20,
) {
    /** True when this asks for the songs right after [previous], in the same tab and for the same query. */
    fun isNextPageOf(previous: TabRequest?): Boolean =
        previous != null && tab == previous.tab && query == previous.query && page == previous.page + previous.pageSize

    /** A page that continues [previous] is appended to its songs rather than replacing them. */
    fun continues(previous: TabRequest?): Boolean = isNextPageOf(previous)
}
