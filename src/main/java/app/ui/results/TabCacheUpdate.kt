package app.ui.results

import app.songlist.SongListData
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectState

// caseId 0 updates the screen state's cache for the request's tab; any other value builds that tab's new results.
class TabCacheUpdate(val request: TabRequest, val data: List<SongListData>, val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> updateCache(p1 as HooksSongSelectState)
            else -> mergeResults(p1 as TabState)
        }
    }

    // Appends the new page when the request continues the previous one, otherwise replaces the items.
    private fun mergeResults(previous: TabState): TabState {
        // A page shorter than pageSize marks the end; a full page of exactly pageSize leaves it
        // open, so one more empty fetch is needed to detect the end.
        val endReached = data.size < request.pageSize
        // Example: a previous page of 20 items plus 20 new ones gives 40 when the request
        // continues it, otherwise only the 20 new ones.
        val items = if (request.continues(previous.loadedRequest)) previous.items + data else data
        return TabState(request, items, null, endReached)
    }

    /**
     * The inner update built with caseId 1 is applied to the cached TabState for the request's
     * tab.
     */
    private fun updateCache(state: HooksSongSelectState) =
        state.withUpdateCacheForTab(request.tab) { TabCacheUpdate(request, data, 1)(it) as TabState }
}
