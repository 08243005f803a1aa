package app.ui.results

import app.songlist.SongListData

/**
 * A song-select tab's songs with the request they answer ([loadedRequest]) and the request waiting
 * for an answer ([pendingRequest]).
 */
data class TabState(
    val loadedRequest: TabRequest? = null,
    val items: List<SongListData> = emptyList(),
    val error: Throwable? = null,
    val endReached: Boolean = false,
    val pendingRequest: TabRequest? = null,
) {
    val isLoading: Boolean
        get() = pendingRequest != null

    /** Asks for the songs after the loaded ones; once the last page came, nothing more is asked. */
    fun nextPage(query: String, tab: SongSelectArgs): TabState =
        if (endReached) this
        else copy(pendingRequest = TabRequest(tab, loadedRequest?.query ?: query, page = items.size))
}
