package app.ui.results

import app.songlist.Clip
import app.songlist.SongListData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import mapping.toClip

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

    /** The tab's songs as the song select list shows them. */
    val songs: ImmutableList<Clip>
        get() = items.map { it.toClip() }.toImmutableList()

    /** Asks for the songs after the loaded ones; once the last page came, nothing more is asked. */
    fun nextPage(query: String, tab: SongSelectArgs): TabState =
        if (endReached) this
        else copy(pendingRequest = TabRequest(tab, loadedRequest?.query ?: query, page = items.size))
}
