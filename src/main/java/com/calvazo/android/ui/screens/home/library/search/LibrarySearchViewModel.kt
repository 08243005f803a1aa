/*
 * Runs the library song search screen by turning screen events into requests to the search service
 * and folding the responses into the screen state, either as a fresh first page or as an appended
 * next page. Several sources feed the same OnSearchLibrary event: the typed query after a
 * one-second pause, song generation state changes, media visibility changes, an undone delete, and
 * an empty-term load at construction. Each new search cancels the collection of the previous one
 * through searchJob. Together, canLoadMore and totalResultCount decide whether a further page is
 * requested. Song clicks, renames and deletes also update the media manager's queue alongside the
 * shown results.
 */
package com.calvazo.android.ui.screens.home.library.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import app.compat.StateFlowHolder
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import app.playback.loadAndPlayPlaylist
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.search.SearchService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mapping.toClip
import mappers.SongListMapper

/**
 * The share video gate is read only once, while the initial state is built.
 */
class LibrarySearchViewModel constructor(
    processorFactory: StoreFactory,
    private val searchService: SearchService,
    private val feedService: FeedService,
    private val genService: GenService,
    private val mediaManager: MediaManager,
    mediaMetadataManager: MediaStateHolder,
    private val songGenerationStateManager: SongGenerationStore,
    statsigManager: StatsigManager,
) : BaseViewModel<LibrarySearchScreenState, LibrarySearchScreenEvent, LibrarySearchScreenEffect>(
    initialState =
        LibrarySearchScreenState(
            isShowShareVideoGateEnabled = statsigManager.isEnabled(FeatureGate.SHOW_SHARE_VIDEO),
        ),
    processorFactory = processorFactory,
) {
    /**
     * Total hits of the last successful response, or null before any response or when a response
     * carried none; it is compared with the loaded list size to stop paging.
     */
    var totalResultCount: Int? = null

    // When set, requests for further pages are skipped
    var canLoadMore: Boolean = false

    /**
     * Collection of the in-flight search response; it is cancelled before each new search, so an
     * earlier, slower response cannot overwrite newer results.
     */
    private var searchJob: Job? = null

    /**
     * Latest typed query, which stays null until the user types; the refresh triggers below read
     * it and treat null as an empty term.
     */
    private val searchQueryState = MutableStateFlow<String?>(null)

    /**
     * Its action dispatches a next-page search for the current typed query, or for the empty term
     * when nothing has been typed.
     */
    val scopedAction =
        StateFlowHolder(viewModelScope) {
            dispatch(LibrarySearchScreenEvent.OnSearchLibrary(searchQueryState.value.orEmpty(), increment = true))
        }

    init {
        // Every new song generation state reloads the first page for the current query.
        songGenerationStateManager.state
            .onEach { dispatch(LibrarySearchScreenEvent.OnSearchLibrary(searchQueryState.value.orEmpty())) }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)

        // A search runs only after the query has stayed unchanged for one second, and a repeat of
        // the last searched query is dropped; the starting null never triggers one.
        searchQueryState
            .debounce(1000L)
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { dispatch(LibrarySearchScreenEvent.OnSearchLibrary(it)) }
            .launchIn(viewModelScope)

        // Media visibility changes also reload the first page.
        mediaMetadataManager.visibilityFlow
            .onEach { dispatch(LibrarySearchScreenEvent.OnSearchLibrary(searchQueryState.value.orEmpty())) }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)

        // Initial load with an empty term, which lists the library newest first.
        dispatch(LibrarySearchScreenEvent.OnSearchLibrary(""))
    }

    override suspend fun process(
        state: LibrarySearchScreenState,
        event: LibrarySearchScreenEvent,
        effect: suspend (LibrarySearchScreenEffect) -> Unit,
    ): LibrarySearchScreenState {
        when (event) {
            is LibrarySearchScreenEvent.OnSearchLibrary -> {
                // A next-page request is dropped once the whole result set is loaded, and a fresh
                // search clears that flag so paging can resume.
                if (event.increment && canLoadMore) return state
                if (!event.increment) canLoadMore = false
                searchJob?.cancel()
                // The loading flag is set only for a fresh search; paging appends results without
                // it.
                reduce { current -> current.copy(loading = !event.increment) }
                // For paging, the page field receives the count of songs already shown, so with 20
                // results loaded the request sends page 20; a fresh search sends 0.
                val page = if (event.increment) state.songResults.size else 0
                // An empty term lists the library newest first, and any other term is ranked by
                // relevance.
                val sortBy =
                    if (event.term.isEmpty()) SearchRankingEnum.most_recent else SearchRankingEnum.most_relevant
                val params = SearchQuerySchema(
                    search_type = SearchTypeEnum.LibrarySong,
                    term = event.term,
                    search_ranking_type = sortBy,
                    page = page,
                    page_size = event.pageSize,
                )
                val request = SearchRequest(listOf(params))
                searchJob = searchService.postSearch(request)
                    .onEach { response ->
                        // One query per request, so the response holds one entry; its songs replace
                        // the list, or extend it when this was a next-page request.
                        val result = response.body()?.result?.values?.firstOrNull()
                        // Entries the mapper cannot convert are dropped, so the list can grow by
                        // fewer songs than the response held.
                        val songs = result?.result.orEmpty().mapNotNull { SongListMapper.toSongListData(it) }
                        // Kept even when null, so a response without a total clears the last one.
                        if (response.isSuccessful) totalResultCount = result?.totalHits
                        // A failed response only clears the loading flag and keeps the previous
                        // results.
                        reduce { current ->
                            if (!response.isSuccessful) current.copy(loading = false)
                            else {
                                val songResults = if (event.increment) current.songResults + songs else songs
                                // Once the list holds every hit, the list end asks for no further page.
                                totalResultCount?.let { total -> if (songResults.size >= total) canLoadMore = true }
                                current.copy(loading = false, resultsCount = result?.totalHits, songResults = songResults)
                            }
                        }
                    }
                    .catch { reduce { current -> current.copy(loading = false) } }
                    .launchIn(viewModelScope)
            }

            is LibrarySearchScreenEvent.OnUpdateSearchQuery ->
                searchQueryState.update { event.query }

            is LibrarySearchScreenEvent.OnSearch ->
                return process(state, LibrarySearchScreenEvent.OnSearchLibrary(event.query), effect)

            is LibrarySearchScreenEvent.OnLoadMore ->
                return process(state, LibrarySearchScreenEvent.OnSearchLibrary(event.query, increment = true), effect)

            is LibrarySearchScreenEvent.OnSongClicked -> {
                // The whole result list becomes the play queue, which starts at the clicked song.
                val clipList = state.songResults.map { it.toSongListItem() }
                // Nothing is played if no result's id equals the clicked song's id, for example
                // after a fresh search replaced the results.
                val playQueueItem = clipList.firstOrNull { it.id == event.song.id } ?: return state
                mediaManager.loadAndPlayPlaylist(clipList, playQueueItem)
            }

            is LibrarySearchScreenEvent.OnSongOverflowOpened -> {
                // Records which song the overflow menu acts on, and nothing else changes.
                return state.copy(songIdToOperate = event.songId)
            }

            is LibrarySearchScreenEvent.OnSongRenamed -> {
                val clip = event.renamedSong.toClip()
                val newClip = clip.copy(title = event.renamedSong.title)
                // The playback queue gets the renamed clip in place of the old one, and then the
                // shown result with the same id is swapped for the renamed song.
                mediaManager.replaceClip(clip, newClip)

                val results =
                    state.songResults.map {
                        if (it.id == event.renamedSong.id) event.renamedSong else it
                    }
                return state.copy(songResults = results)
            }

            is LibrarySearchScreenEvent.OnSongDeleted -> {
                // The song leaves the playback queue even when it is not among the shown results.
                mediaManager.removeFromQueue(event.deletedSong.id)
                val searchResult = state.songResults.find { it.id == event.deletedSong.id }
                searchResult?.let {
                    // The removed result is kept as deletedSong for a later undo; if no result
                    // matches, the final return hands back the state unchanged.
                    return state.copy(
                        songResults = state.songResults - searchResult,
                        deletedSong = searchResult,
                    )
                }
            }

            is LibrarySearchScreenEvent.OnUndoDeleteSong -> {
                // Restores the clip by sending trash = false for its id; each emission of the call
                // reloads the first page for the current query, and failures are only printed.
                val request = TrashSpec(clipIds = listOf(event.songToUndoDelete.id.value), trash = false)
                genService.trashGen(request)
                    .onEach { dispatch(LibrarySearchScreenEvent.OnSearchLibrary(searchQueryState.value.orEmpty())) }
                    .catch { it.printStackTrace() }
                    .launchIn(viewModelScope)
            }
        }
        // Branches without their own return hand back the state they received, while a search's
        // changes go through reduce instead.
        return state
    }
}
