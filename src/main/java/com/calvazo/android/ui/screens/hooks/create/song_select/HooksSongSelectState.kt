/*
 * Immutable state for the song-select screen: the selected tab, the search query, a results cache
 * with one entry per tab, and the picked clip. Every update returns a copy, and tab-specific
 * changes go through withUpdateCacheForTab, which swaps only that tab's TabState. A tab's loading
 * status comes from comparing its pending request with its loaded one.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select

import app.mvi.ScreenState
import searchstate.LoadingState
import app.ui.results.ResultsCache
import app.ui.results.SongSelectArgs
import app.ui.results.TabRequest
import app.ui.results.TabState
import app.songlist.Clip

/**
 * In the default cache, only the Recent tab starts with a pending request, so Recent is the tab
 * set to load first.
 */
data class HooksSongSelectState(
    val selectedTab: SongSelectArgs,
    val query: String = "",
    val resultsCache: ResultsCache =
        ResultsCache(
            recent = TabState(pendingRequest = TabRequest(SongSelectArgs.Recent)),
            public = TabState(),
            liked = TabState(),
        ),
    val selectedSong: Clip? = null,
) : ScreenState {

    /**
     * The when covers all three tabs, so a new SongSelectArgs value would have to be added here.
     */
    fun withUpdateCacheForTab(
        tab: SongSelectArgs = selectedTab,
        updateBlock: (TabState) -> TabState,
    ): HooksSongSelectState {
        val newCache =
            when (tab) {
                SongSelectArgs.Recent -> resultsCache.copy(recent = updateBlock(resultsCache.recent))
                SongSelectArgs.Public ->
                    resultsCache.copy(
                        public = updateBlock(resultsCache.public)
                    )

                SongSelectArgs.Liked -> resultsCache.copy(liked = updateBlock(resultsCache.liked))
            }
        return copy(resultsCache = newCache)
    }

    fun getCurrentCache(): TabState = resultsCache.resultsFor(selectedTab)

    /**
     * Nothing pending gives Loaded. A pending request for the next page of the loaded one gives
     * LoadingMore. Any other pending request, such as a new query, gives LoadingPage.
     */
    fun getLoadingStateForCategory(tab: SongSelectArgs = selectedTab): LoadingState {
        val cache = resultsCache.resultsFor(tab)
        return when {
            cache.pendingRequest == null -> LoadingState.Loaded
            cache.pendingRequest.isNextPageOf(cache.loadedRequest) -> LoadingState.LoadingMore
            else -> LoadingState.LoadingPage
        }
    }

    /**
     * This also switches selectedTab to searchTab. For example, if loaded is "rock" and nothing is
     * pending, "rock" leaves pendingRequest null and "pop" sets TabRequest(searchTab, "pop"). If
     * neither request exists, any query counts as different, "" included.
     */
    fun withUpdateQuery(query: String = this.query, searchTab: SongSelectArgs = this.selectedTab) =
        copy(query = query, selectedTab = searchTab).withUpdateCacheForTab(searchTab) { cache ->
            // A new request is started only when the query differs from the pending (or last loaded) one.
            val request = cache.pendingRequest ?: cache.loadedRequest
            cache.copy(
                pendingRequest = if (query != request?.query) TabRequest(searchTab, query) else cache.pendingRequest
            )
        }

    companion object
}
