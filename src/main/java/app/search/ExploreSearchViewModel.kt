/*
 * Drives the explore search screen as an MVI store. Events enter through dispatch and are handled
 * in process, which returns the next state and may call the media manager or the generation
 * service. In init, the generation and visibility streams are folded into state, and a pipeline
 * turns each changed request in state into a debounced call to the search service. Search answers
 * come back through reduce with a SearchResultsReducer, so paging is driven by the state that the
 * events change.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEffect
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance
import app.songlist.SongListData
import kotlinx.coroutines.flow.onEach
import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore as SongGenerationStateManager
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import searchstate.SearchCategory

/**
 * The share-video gate is read once, when the initial state is built at construction.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class ExploreSearchViewModel(
    processorFactory: StoreFactory,
    private val searchService: SearchService,
    private val feedService: FeedService,
    private val genService: GenService,
    private val mediaManager: MediaManager,
    mediaMetadataManager: MediaStateHolder,
    private val songGenerationStateManager: SongGenerationStateManager,
    statsigManager: StatsigManager
) : BaseViewModel<ExploreSearchScreenState, ExploreSearchScreenEvent, ExploreSearchScreenEffect>(
    ExploreSearchScreenState(
        isShowShareVideoGateEnabled = statsigManager.checkGate(FeatureGate.SHOW_SHARE_VIDEO)
    ),
    processorFactory
) {
    /**
     * Holds the collection of the search pipeline assigned in init.
     */
    private var searchJob: Job? = null

    init {
        // Mirrors each generation-state emission into the screen state; any error is swallowed and
        // ends this collection.
        songGenerationStateManager.state.asStateFlow()
            .onEach { generationStates -> reduce { it.withGenerationStates(generationStates) } }
            .catch { }
            .launchIn(viewModelScope)
        // Visibility changes are folded in the same way; the catch step reduces to the same state.
        mediaMetadataManager.visibilityFlow.asSharedFlow()
            .onEach { visibility -> reduce { it.withSongVisibility(visibility) } }
            .catch { reduce { it } }
            .launchIn(viewModelScope)
        searchJob?.cancel()

        // Only a changed requestViewState passes, and each one waits out its own debounceTimeout.
        // Fast typing therefore keeps restarting the wait, and only the last query is searched.
        // flatMapLatest also cancels a search still running when a newer postQuery arrives.
        searchJob = state
            .map { it.requestViewState }
            .distinctUntilChanged()
            .debounce { request -> request.debounceTimeout }
            .map { request -> request.postQuery }
            .flatMapLatest { postQuery -> search(postQuery) }
            .launchIn(viewModelScope)
    }

    /**
     * Handles one event against the given state; branches with only side effects fall through to
     * return the state unchanged.
     */
    override suspend fun process(
        screenState: ExploreSearchScreenState,
        event: ExploreSearchScreenEvent,
        emitEffect: suspend (ExploreSearchScreenEffect) -> Unit
    ): ExploreSearchScreenState {
        when (event) {
            is ExploreSearchScreenEvent.OnSongClicked -> {
                // Every shown song result becomes a queue item, so the whole result list becomes
                // the playback queue.
                val allTypedClips = screenState.songResults.results.map { it.toSongListItem() }
                // first throws NoSuchElementException when no result's audioUrl equals the clicked
                // song's mediaUrl.
                val selectedClip = allTypedClips.first { it.audioUrl == event.song.mediaUrl }

                mediaManager.setQueue(allTypedClips, selectedClip, true)
            }
            is ExploreSearchScreenEvent.OnSongOverflowOpened -> {
                // Records which song the overflow menu will act on.
                return screenState.copy(
                    songIdToOperate = event.songId
                )
            }

            is ExploreSearchScreenEvent.OnSongRenamed -> {
                // Updates the media cards play bar UI with a new name
                val originalSong = event.renamedSong.toSongListItem()
                val renamedSong = originalSong.copy(title = event.renamedSong.title)
                mediaManager.replaceClip(originalSong, renamedSong)
                val songList = screenState.songResults.results
                return screenState.copy(
                    songResults = screenState.songResults.copy(
                        results = songList.map {
                            // Swaps the renamed song in by id and keeps the list order.
                            if (it.id == event.renamedSong.id) {
                                event.renamedSong
                            } else {
                                it
                            }
                        }.toImmutableList()
                    )
                )
            }
            is ExploreSearchScreenEvent.OnSongDeleted -> {
                // The song is removed from the playback queue even when it is not among the
                // results.
                mediaManager.removeFromQueue(event.deletedSong.id)
                val deletedSong = screenState.songResults.results.firstOrNull {
                    it.id == event.deletedSong.id
                }
                // If the id is not in the results, the state is returned as is. Otherwise the song
                // is removed and kept as deletedSong.
                return deletedSong?.let {
                    screenState.copy(
                        songResults = screenState.songResults.copy(
                            results = (screenState.songResults.results - it).toImmutableList()
                        ),
                        deletedSong = it
                    )
                } ?: screenState
            }
            is ExploreSearchScreenEvent.OnUndoDeleteSong -> {
                // Sends a TrashSpec for the song's id with the flag false, collected in
                // viewModelScope, so process returns before any response. Only a successful
                // response re-adds the song, at the end of the list; failures are dropped.
                genService.trashGen(
                    TrashSpec(
                        listOf(event.songToUndoDelete.id.value),
                        false
                    )
                )
                    .onEach { response ->
                        if (response.isSuccessful) {
                            // Builds the list from the current state, so song changes made since
                            // the event arrived are kept.
                            reduce {
                                it.copy(
                                    songResults = it.songResults.copy(
                                        results = (it.songResults.results + event.songToUndoDelete)
                                            .toImmutableList()
                                    )
                                )
                            }
                        }
                    }
                    .catch { }
                    .launchIn(viewModelScope)
            }
            is ExploreSearchScreenEvent.OnUpdateSearchQuery -> {
                // The new state reaches the search pipeline in init only if its requestViewState
                // differs from the previous one.
                return screenState.withUpdateQuery(event.query)
            }
            is ExploreSearchScreenEvent.OnSelectSearchCategory -> {
                return screenState.withUpdateQuery(category = event.category)
            }
            is ExploreSearchScreenEvent.OnScrollToEndOfList -> {
                // request the next page unless one is pending or the end was reached
                if (screenState.currentCache.pendingRequest == null && !screenState.currentCache.endReached) {
                    return screenState.withUpdateCacheForCategory { cache ->
                        cache.requestNextPage(screenState)
                    }
                }
            }
        }
        // Events with no state change, and a scroll while a page is pending or the end has been
        // reached, land here.
        return screenState
    }

    /**
     * Asks the search endpoint for one page; the answer (stored under the search type's value) is
     * folded into the state by SearchResultsReducer, and a failure is only reported.
     */
    private fun search(request: searchstate.SearchRequest?): Flow<Unit> {
        // A null request yields an empty flow, so flatMapLatest stops any older search without
        // starting a new one.
        request ?: return emptyFlow()
        // Each category maps to exactly one search type; Artists searches users.
        val searchType = when (request.category) {
            SearchCategory.Songs -> SearchTypeEnum.PublicSong
            SearchCategory.Artists -> SearchTypeEnum.User
            SearchCategory.Playlists -> SearchTypeEnum.Playlist
        }
        // Paging is offset-based: offset 20 with limit 20 asks for the 20 hits starting at index
        // 20.
        val schema = SearchQuerySchema(
            searchType,
            term = request.query,
            search_ranking_type = SearchRankingEnum.most_relevant,
            from_index = request.offset,
            page_size = request.limit,
        )
        // The result map is read at the search type's value. A missing body or key hands the
        // reducer null, which then records an empty last page. Errors go to ExceptionLogLambda.
        return searchService.postSearch(SearchRequest(listOf(schema)))
            .map { response -> reduce(SearchResultsReducer(response.body()?.result?.get(schema.search_type.value), schema, request)) }
            .catch(ExceptionLogLambda(this, 0))
    }

    // The screen's calls (app/search/ExploreSearchScreenKt); each is one of the screen's events.

    /** One-off messages for the screen's snackbar: the text of each ShowSnackbar effect. */
    val messages: Flow<String>
        get() = effects.filterIsInstance<ExploreSearchScreenEffect.ShowSnackbar>().map { it.message }

    /**
     * Each of these calls only dispatches an event; the work happens in process.
     */
    fun setQuery(query: String) = dispatch(ExploreSearchScreenEvent.OnUpdateSearchQuery(query))

    fun setCategory(category: SearchCategory) = dispatch(ExploreSearchScreenEvent.OnSelectSearchCategory(category))

    fun loadNextPage() = dispatch(ExploreSearchScreenEvent.OnScrollToEndOfList)

    fun playSong(song: SongListData) = dispatch(ExploreSearchScreenEvent.OnSongClicked(song))

    fun selectSong(song: SongListData) = dispatch(ExploreSearchScreenEvent.OnSongOverflowOpened(song.id))

    /**
     * Restoring goes through the server first; see the OnUndoDeleteSong branch.
     */
    fun restoreSong(song: SongListData) = dispatch(ExploreSearchScreenEvent.OnUndoDeleteSong(song))
}
