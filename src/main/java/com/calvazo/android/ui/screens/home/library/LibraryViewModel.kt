/*
 * Backs the library screen: user events go through process, which returns the next
 * LibraryScreenState, while feed loading runs in viewModelScope and reports back through reduce.
 * fetchSongs captures the current page and the liked and public filters, calls getFeedV2, and
 * hands each response to onFeedLoaded, which records generating clip ids in SongGenerationStore
 * and fills or extends mySongsList. The mutable pageNumber, likedFilter and publicFilter are
 * shared by the event handlers, the fetch callbacks and the observers set up in init, and must be
 * changed before fetchSongs is called. Changes in session, generation, reaction, visibility,
 * remixability and subscription state each reset to page 0 and reload.
 */
package com.calvazo.android.ui.screens.home.library

import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import app.compat.StateFlowHolder
import app.mvi.StoreFactory
import app.mvi.BaseViewModel
import mapping.toClip
import mapping.toSongListData
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.session.config.SessionConfigRepository
import app.playback.loadAndPlayPlaylist
import app.billing.SubscriptionStatusUpdater
import app.library.LibraryTab
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Response
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Starts with isLoading true and reads the SHOW_SHARE_VIDEO gate once, at construction, so later
 * gate changes don't reach the state.
 */
class LibraryViewModel(
    processorFactory: StoreFactory,
    private val feedService: FeedService,
    private val playlistService: PlaylistService,
    private val mediaManager: MediaManager,
    private val genService: GenService,
    userSessionRepository: SessionConfigRepository,
    billingRepo: SubscriptionStatusUpdater,
    private val songGenerationStateManager: SongGenerationStore,
    mediaMetadataManager: MediaStateHolder,
    statsigManager: StatsigManager,
) : BaseViewModel<LibraryScreenState, LibraryScreenEvent, LibraryScreenEffect>(
        initialState =
            LibraryScreenState(
                isLoading = true,
                isShowShareVideoGateEnabled = statsigManager.isEnabled(FeatureGate.SHOW_SHARE_VIDEO),
            ),
        processorFactory = processorFactory,
    ) {
    /**
     * Holder whose block reloads with isRefresh true; values from its flow clear isRefreshing.
     */
    private val songFeedFlow: StateFlowHolder<Unit>

    init {
        // Both holders get a block that calls fetchSongs: this one loads without isRefresh and its
        // values clear isLoading, the other refreshes and clears isRefreshing. Each holder's
        // collector is launched before start is called.
        val feedStateHolder = StateFlowHolder(viewModelScope) { fetchSongs() }
        songFeedFlow = StateFlowHolder(viewModelScope) { fetchSongs(isRefresh = true) }

        feedStateHolder.flow
            .onEach { reduce { current -> current.copy(isLoading = false) } }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)
        feedStateHolder.start()

        songFeedFlow.flow
            .onEach { reduce { current -> current.copy(isRefreshing = false) } }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)
        songFeedFlow.start()

        // This is collected as a StateFlow, which hands its current value to a new collector, so
        // the reload also runs once as soon as collection starts; the same holds for the
        // generation and subscription observers below. After an error the catch ends the
        // collection, so later changes are no longer observed.
        userSessionRepository.state.asStateFlow()
            .onEach {
                // Any change in session state resets to the first page and reloads it.
                pageNumber = 0
                fetchSongs()
            }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)

        // Unlike the session observer, these reloads pass isRefresh true; with pageNumber at 0 the
        // result is the same, since fetchSongs treats page 0 as a refresh and replaces the list.
        songGenerationStateManager.state.asStateFlow()
            .onEach {
                pageNumber = 0
                fetchSongs(isRefresh = true)
            }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)

        // The three mediaMetadataManager flows are collected as SharedFlows, which replay nothing
        // unless built with a replay cache, so they reload only when a new value arrives.
        mediaMetadataManager.reactionFlow.asSharedFlow()
            .onEach {
                pageNumber = 0
                fetchSongs(isRefresh = true)
            }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)

        mediaMetadataManager.visibilityFlow.asSharedFlow()
            .onEach {
                pageNumber = 0
                fetchSongs(isRefresh = true)
            }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)

        mediaMetadataManager.remixabilityFlow.asSharedFlow()
            .onEach {
                pageNumber = 0
                fetchSongs(isRefresh = true)
            }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)

        billingRepo.subscriptionInfo.asStateFlow()
            .onEach {
                pageNumber = 0
                fetchSongs(isRefresh = true)
            }
            .catch { error -> reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)
    }

    /**
     * Declared after init, so this initializer runs once the init block has finished; until then
     * the field holds the JVM default 0, which is the same value.
     */
    private var pageNumber = 0

    /**
     * Set to null by the All filter and by OnResetLibrary; passed unchanged to getFeedV2 together
     * with publicFilter.
     */
    private var likedFilter: Boolean? = null

    private var publicFilter: Boolean? = null

    override suspend fun process(
        state: LibraryScreenState,
        event: LibraryScreenEvent,
        sendEffect: suspend (LibraryScreenEffect) -> Unit,
    ): LibraryScreenState =
        when (event) {
            is LibraryScreenEvent.OnSongClicked -> {
                val selectedSong = event.song
                // The whole visible list becomes the playback queue, starting at the clicked song;
                // the screen state is returned unchanged.
                val playlist = state.mySongsList.map { it.toSongListItem() }
                // Nothing is played if the clicked song is not in mySongsList, for example after the
                // list was cleared by a filter change.
                val startSong = playlist.firstOrNull { it.id == selectedSong.id }
                if (startSong != null) mediaManager.loadAndPlayPlaylist(playlist, startSong)
                state
            }
            is LibraryScreenEvent.OnSongOverflowOpened ->
                state.copy(songIdToOperate = event.songId)

            is LibraryScreenEvent.OnSongDeleted -> {
                val deletedSong = event.deletedSong
                // The song leaves the playback queue even when it isn't in mySongsList.
                mediaManager.removeFromQueue(deletedSong.id)
                val songToRemove = state.mySongsList.find { it.id == deletedSong.id }
                // The removed song is kept in deletedSong so OnSongUndoDeleted can restore it;
                // minus drops only the first entry equal to it.
                if (songToRemove != null) {
                    state.copy(
                        mySongsList = state.mySongsList - songToRemove,
                        deletedSong = songToRemove,
                    )
                } else {
                    state
                }
            }
            is LibraryScreenEvent.OnSongRenamed -> {
                val renamedSong = event.renamedSong
                val currentSong = renamedSong.toClip()
                val newSong = currentSong.copy(title = renamedSong.title)
                mediaManager.replaceClip(currentSong, newSong)

                // Every entry with the renamed song's id is replaced; if none matches, the list
                // stays as it was.
                val updatedList = state.mySongsList.map { song ->
                    if (song.id == renamedSong.id) renamedSong else song
                }
                state.copy(mySongsList = updatedList)
            }
            is LibraryScreenEvent.OnSongUndoDeleted -> {
                val songToUndoDelete = event.songToUndoDelete
                // The list changes later, in reduce, once trashGen answers; the state is returned
                // unchanged now. A successful response puts the song at the front of the list, not
                // back at its old position, and an unsuccessful one changes nothing.
                genService.trashGen(
                    TrashSpec(listOf(songToUndoDelete.id.value), false),
                ).onEach { response ->
                    if (response.isSuccessful) {
                        reduce { current -> current.copy(mySongsList = listOf(songToUndoDelete) + current.mySongsList) }
                    }
                }.catch { error ->
                    reduce { current -> current.copy(snackBarMessage = error.message.orEmpty()) }
                }.launchIn(viewModelScope)
                state
            }

            is LibraryScreenEvent.OnAllFilterSelected -> {
                // Filters and page are reset before fetchSongs, which captures them when it builds
                // the request; responses still arriving for the old filters are then dropped by
                // the check in fetchSongs.
                likedFilter = null
                publicFilter = null
                pageNumber = 0
                fetchSongs()
                state.copy(isLoading = true, mySongsList = emptyList())
            }

            is LibraryScreenEvent.OnPublicFilterSelected -> {
                likedFilter = null
                publicFilter = true
                pageNumber = 0
                fetchSongs()
                // show loading screen
                state.copy(isLoading = true, mySongsList = emptyList())
            }

            is LibraryScreenEvent.OnPrivateFilterSelected -> {
                likedFilter = null
                publicFilter = false
                pageNumber = 0
                fetchSongs()
                // show loading screen
                state.copy(isLoading = true, mySongsList = emptyList())
            }

            is LibraryScreenEvent.OnLikedFilterSelected -> {
                likedFilter = true
                publicFilter = null
                pageNumber = 0
                fetchSongs()
                // show loading screen
                state.copy(isLoading = true, mySongsList = emptyList())
            }

            is LibraryScreenEvent.OnRefreshSongList -> {
                pageNumber = 0
                fetchSongs(
                    isRefresh = true,
                    getNextSuccess = { reduce { current -> current.copy(isRefreshing = false) } },
                )
                // isRefreshing is cleared both by the success callback and later by onFeedLoaded;
                // on failure the catch in fetchSongs clears it.
                state.copy(isRefreshing = true)
            }

            is LibraryScreenEvent.OnFetchNextPage -> {
                // mySongs
                pageNumber++
                fetchSongs()
                // pageNumber is advanced before fetchSongs so the request asks for the next page.
                // Example: a request for page 3 fails while pageNumber is still 3, so the catch in
                // fetchSongs sets it back to 2 and the next OnFetchNextPage asks for page 3 again;
                // if page 4 was already requested, it stays.
                state
            }

            is LibraryScreenEvent.OnFetchNextPageForLikedSongs -> {
                // likedSongs
                pageNumber++
                viewModelScope.launch {
                    // This advances the same pageNumber that the my-songs pages use.
                    playlistService.getLikePlaylistData()
                }
                state
            }

            is LibraryScreenEvent.OnResetSnackBar -> state.copy(
                snackBarMessage = ""
            )

            is LibraryScreenEvent.OnResetLibrary -> {
                pageNumber = 0
                likedFilter = null
                publicFilter = null
                fetchSongs()
                state.copy(isLoading = true, mySongsList = emptyList())
            }
        }

    fun fetchSongs(
        isRefresh: Boolean = false,
        getNextSuccess: () -> Unit = {},
    ) {
        // The filters are read when the request is built, so changing a filter and resetting
        // pageNumber must happen before this call. Each call starts a separate collection in
        // viewModelScope, so overlapping calls can finish in any order and append pages out of
        // sequence. A first page always replaces the list, so overlapping reloads can't repeat it.
        val page = pageNumber
        // Example: a page 2 request is made under the Liked filter and the user then picks All;
        // likedFilter no longer equals requestLiked and pageNumber is 0, so the response is
        // ignored.
        val requestLiked = likedFilter
        val requestPublic = publicFilter
        feedService.getFeedV2(page, requestLiked, requestPublic).onEach { response ->
            // Results for filters or pages that were reset since the request was made are dropped.
            if (requestLiked == likedFilter && requestPublic == publicFilter && pageNumber >= page) {
                // A first page always counts as a refresh. Example: page 0 requested with
                // isRefresh false still replaces mySongsList and updates the generating ids.
                onFeedLoaded(response, isRefresh || page == 0)
            }
            // This runs only after a successful emission. If the request fails, the catch sets
            // errorMessage, clears a refresh's isRefreshing and steps pageNumber back.
            getNextSuccess()
        }.catch { error ->
            if (page > 0 && pageNumber == page) pageNumber--
            reduce { current ->
                current.copy(
                    snackBarMessage = error.message.orEmpty(),
                    isRefreshing = if (isRefresh) false else current.isRefreshing,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * An unsuccessful HTTP response returns normally instead of throwing, so the catch in
     * fetchSongs doesn't run: pageNumber isn't stepped back and getNextSuccess still runs.
     */
    fun onFeedLoaded(
        response: Response<GetFeedV2ResponseEntity>,
        isRefresh: Boolean,
    ) {
        if (response.isSuccessful) {
            if (isRefresh) {
                // The first commit's QueuedClipsCollector: the first page's queued or submitted
                // clips are the ones generating. The store is updated before the reducer runs,
                // since the reducer reads readyClipIds from the store.
                val queued = response.body()?.clips?.filter { it.status == "queued" || it.status == "submitted" }
                // The ids go into a LinkedHashSet, which drops duplicates and keeps response
                // order; a null body or clip list stores an empty set and reports 0 generating
                // songs.
                songGenerationStateManager.setGeneratingClipIds(queued?.mapTo(LinkedHashSet()) { it.id }.orEmpty())
                reduce { current ->
                    current.copy(numberOfGeneratingSongs = queued?.size ?: 0,
                        numberOfReadySongs = songGenerationStateManager.state.value.readyClipIds.size)
                }
            }
            // On any other tab, mySongsList and isLoading are left as they are.
            if (state.value.viewingContent == LibraryTab.MySongs) {
                val body = response.body()
                // Clips are sorted newest first by createdAt parsed as an ISO date-time; the sort
                // covers only this page, so appended pages aren't merged into one order. A
                // createdAt that fails to parse throws out to the catch in fetchSongs, and clips
                // that toSongListData maps to null are dropped.
                val data =
                    body?.clips?.sortedByDescending { song ->
                        LocalDateTime.parse(
                            song.createdAt,
                            DateTimeFormatter.ISO_DATE_TIME,
                        )
                    }?.mapNotNull { clip -> clip.toSongListData() } ?: emptyList()
                // Refreshes replace the list and other pages are appended; a successful response
                // with a null body also replaces it, leaving it empty.
                reduce { current ->
                    current.copy(
                        isLoading = false,
                        mySongsList = if (isRefresh || body == null) data else current.mySongsList + data,
                    )
                }
            }
        } else {
            // The snack bar shows the response message, or the status code when the message is
            // empty, such as HTTP 500.
            reduce { current ->
                current.copy(
                    isLoading = false,
                    snackBarMessage = response.message().ifEmpty { "HTTP ${response.code()}" },
                )
            }
        }
    }
}
