/*
 * Holds the explore search screen's query, selected category and one result cache each for songs,
 * artists and playlists, and builds new immutable copies as these change. withUpdateQuery puts a
 * pending request on a category's cache. getLoadingStateForCategory and requestViewState read that
 * request back for the UI. withUpdateCacheForCategory sends any cache update to the field for its
 * category, and song results can be patched for generation or visibility changes without touching
 * their requests.
 */
package com.calvazo.android.ui.screens.search

import com.calvazo.android.common_networking.remote.entities.ResultInner
import identifiers.Id
import app.mvi.ScreenState
import app.playback.MediaVisibility
import app.playback.SongGenerationState
import kotlinx.collections.immutable.toImmutableList
import searchstate.LoadingState
import searchstate.SearchCache
import searchstate.SearchCategory
import searchstate.SearchRequest
import searchstate.SearchRequestViewState
import app.songlist.SongListData

/**
 * Each with-method returns a new copy instead of changing this one, so callers must keep the
 * returned state.
 */
data class ExploreSearchScreenState(
    val query: String = "",
    val selectedCategory: SearchCategory = SearchCategory.Songs,
    val songResults: SearchCache<SongListData> = SearchCache(),
    val userResults: SearchCache<ResultInner> = SearchCache(),
    val playlistResults: SearchCache<ResultInner> = SearchCache(),
    val songIdToOperate: Id? = null,
    val deletedSong: SongListData? = null,
    val isShowShareVideoGateEnabled: Boolean = false
) : ScreenState {
    /**
     * No pending request means Loaded; a pending request that matches the loaded one counts as
     * LoadingMore, any other as LoadingPage.
     */
    fun getLoadingStateForCategory(
        category: SearchCategory = selectedCategory
    ): LoadingState {
        val cache = cacheForCategory(category)
        val pendingRequest = cache.pendingRequest ?: return LoadingState.Loaded
        return if (pendingRequest.matches(cache.loadedRequest)) {
            LoadingState.LoadingMore
        } else {
            LoadingState.LoadingPage
        }
    }

    /**
     * The query and category are always stored, even when the cache keeps its pending request.
     */
    fun withUpdateQuery(query: String = this.query, category: SearchCategory = selectedCategory) =
        copy(query = query, selectedCategory = category).withUpdateCacheForCategory(category) { cache ->
            // A new request is only started when the query differs from the one pending or loaded.
            val currentRequest = cache.pendingRequest ?: cache.loadedRequest
            // For example, with "rock" loaded and nothing pending, passing "rock" again leaves
            // pendingRequest null, while "jazz" sets a new request for the category.
            cache.copy(
                pendingRequest = if (query != currentRequest?.query) {
                    SearchRequest(query, category)
                } else {
                    cache.pendingRequest
                }
            )
        }

    /**
     * updateBlock must return a cache of the element type it was given; the cast is unchecked, so
     * a mismatch is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    fun withUpdateCacheForCategory(
        category: SearchCategory = selectedCategory,
        updateBlock: (SearchCache<*>) -> SearchCache<*>
    ) = when (category) {
        SearchCategory.Songs -> copy(songResults = updateBlock(songResults) as SearchCache<SongListData>)
        SearchCategory.Artists -> copy(userResults = updateBlock(userResults) as SearchCache<ResultInner>)
        SearchCategory.Playlists -> copy(playlistResults = updateBlock(playlistResults) as SearchCache<ResultInner>)
    }

    val currentCache: SearchCache<*>
        get() = cacheForCategory()

    /**
     * True when the selected category has loaded nothing yet or last loaded a blank query.
     */
    val isDisplayingPopular: Boolean
        get() = currentCache.loadedRequest?.query.isNullOrBlank()

    private fun cacheForCategory(category: SearchCategory = selectedCategory): SearchCache<*> =
        when (category) {
            SearchCategory.Songs -> songResults
            SearchCategory.Artists -> userResults
            SearchCategory.Playlists -> playlistResults
        }

    /**
     * The selected category's waiting request: a first page waits for typing to pause, a next
     * page is asked at once.
     */
    val requestViewState: SearchRequestViewState
        get() = currentCache.pendingRequest.let { request ->
            SearchRequestViewState(request, if (request != null && request.offset == 0) 300L else 0L)
        }

    /**
     * Song results that have finished generating are shown as complete.
     */
    fun withGenerationStates(generationStates: SongGenerationState) = withSongResults { song ->
        if (song.id.value in generationStates.readyClipIds) song.copy(status = "complete") else song
    }

    /**
     * A song whose visibility was changed elsewhere shows its new visibility.
     */
    fun withSongVisibility(visibility: MediaVisibility) = withSongResults { song ->
        if (song.id == visibility.clipId) song.copy(isPublic = visibility.isPublic) else song
    }

    /**
     * Only the song results list changes; the cache's pending and loaded requests stay as they
     * were.
     */
    private fun withSongResults(update: (SongListData) -> SongListData) =
        copy(songResults = songResults.copy(results = songResults.results.map(update).toImmutableList()))
}
