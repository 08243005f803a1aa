/*
 * Drives the playlist screen by turning screen events into new PlaylistScreenState values, with
 * side work on the player queue and on backend services. On creation it fills the song list from
 * the playlist named in the navigation route. If the route has no playlist id, it fills the list
 * from a tag search keyed by searchId instead. process handles one event at a time; most network
 * work is launched into viewModelScope, so process returns at once with the unchanged or locally
 * updated state, and later results arrive through reduce. When a playlist id exists, changes in
 * remixability, visibility, session or subscription state each start a fresh playlist load.
 */
package com.calvazo.android.ui.screens.playlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.billing.SubscriptionStatusUpdater
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.playlist2.LoadPlaylistCoroutine
import app.playlist2.playlistVisibilityEffect
import app.playback.MediaManager
import app.playback.MediaPlayerState
import app.playback.MediaStateHolder
import app.session.config.SessionConfigRepository
import app.review.SyncManager
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.TopLevelErrorManager
import ui.model2.StringResource
import com.calvazo.android.common_networking.remote.entities.ClipVisibilitySpec
import com.calvazo.android.common_networking.remote.entities.IncrementPlaylistPlayCountSpec
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mappers.SongListMapper

/**
 * The share-video feature gate is read once, at construction, into the initial state.
 */
class PlaylistViewModel(
    processorFactory: StoreFactory,
    savedStateHandle: SavedStateHandle,
    val playlistService: PlaylistService,
    val playlistReactionService: PlaylistReactionService,
    private val appReviewManager: SyncManager,
    private val genService: GenService,
    private val mediaMetadataManager: MediaStateHolder,
    private val mediaManager: MediaManager,
    private val topLevelErrorManager: TopLevelErrorManager,
    billingRepo: SubscriptionStatusUpdater,
    searchService: SearchService,
    userSessionRepository: SessionConfigRepository,
    statsigManager: StatsigManager
) : BaseViewModel<PlaylistScreenState, PlaylistScreenEvent, PlaylistScreenEffect>(
    initialState = PlaylistScreenState(
        isShowShareVideoGateEnabled = statsigManager.isFeatureEnabled(
            FeatureGate.SHOW_SHARE_VIDEO
        )
    ),
    processorFactory = processorFactory,
) {
    /**
     * Both ids are decoded from the same navigation route, and either may be null; init uses
     * searchId only when playlistId is null.
     */
    val playlistId: String? = savedStateHandle.toRoute<NavDestination.Home.PlaylistScreenDestination>().playlistId
    private val searchId: String? = savedStateHandle.toRoute<NavDestination.Home.PlaylistScreenDestination>().searchId

    /** What the player shows now; the screen leaves room for the mini player while it is visible. */
    val playerState: MediaPlayerState get() = mediaManager.state.value

    /**
     * Handle a specific event with its own logic and returns an updated [PlaylistScreenState]
     * */
    override suspend fun process(
        currentState: PlaylistScreenState,
        event: PlaylistScreenEvent,
        emitEffect: suspend (PlaylistScreenEffect) -> Unit
    ): PlaylistScreenState =
        when (event) {
            is PlaylistScreenEvent.OnSongSelected -> {
                // The whole visible list becomes the player queue. Playback starts at the tapped
                // clip, so event.clipId must match an entry, or first throws.
                val songList = currentState.songListData.map { it.toSongListItem() }

                mediaManager.setQueue(
                    songList = songList,
                    chosenSong = songList.first { it.id == event.clipId },
                    playWhenReady = true
                )

                // Playback lives in mediaManager, not in screen state, so the state comes back
                // unchanged.
                currentState
            }

            is PlaylistScreenEvent.OnSongRenamed -> {
                // The player queue is updated first, so a renamed clip that is queued shows its
                // new title without rebuilding the queue.
                val oldSong = event.renamedSong.toSongListItem()
                val newSong = oldSong.copy(title = event.renamedSong.title)
                mediaManager.replaceClip(
                    matchingItem = oldSong,
                    replacement = newSong
                )

                // Inside this lambda, oldSong is each list entry, not the queue item from above;
                // only the entry with the renamed id is swapped.
                val newSongList = currentState.songListData.map { oldSong ->
                    if (oldSong.id == event.renamedSong.id) {
                        event.renamedSong
                    } else {
                        oldSong
                    }
                }

                currentState.copy(
                    songListData = newSongList
                )
            }

            is PlaylistScreenEvent.OnSongOverflowOpened -> {
                // Remembers which song the overflow menu targets; OnChangeClipVisiblity later
                // reads this id.
                currentState.copy(songIdToOperate = event.songId)
            }

            is PlaylistScreenEvent.OnSongShared -> {
                // The review request runs in its own coroutine, so process does not wait for it.
                viewModelScope.launch {
                    appReviewManager.requestReview()
                }

                currentState
            }

            is PlaylistScreenEvent.OnSongDeleted -> {
                // The clip leaves the player queue as well as the list. The deleted song must be
                // present in songListData, or first throws.
                mediaManager.removeFromQueue(event.deletedSong.id)

                val selectedClip = currentState.songListData.first { oldClip ->
                    oldClip.id == event.deletedSong.id
                }

                // deletedSong keeps the removed entry in state, while the list drops it.
                currentState.copy(
                    deletedSong = selectedClip,
                    songListData = currentState.songListData - selectedClip
                )
            }

            is PlaylistScreenEvent.OnChangeClipVisiblity -> {
                // Nothing happens unless an overflow song was chosen and is still listed. Each
                // emission from the server call reloads the playlist, so the new visibility comes
                // from fresh data, not a local edit.
                currentState.songIdToOperate?.let { songId ->

                    currentState.songListData.firstOrNull { it.id == songId }?.also { e ->
                        genService.setVisibility(
                            e.id.value,
                            ClipVisibilitySpec(event.setPublic)
                        )
                            .onEach { playlistId?.let { id -> loadPlaylist(id) } }
                            .catch { error -> error.printStackTrace() }
                            .launchIn(viewModelScope)
                    }
                }

                currentState
            }

            is PlaylistScreenEvent.OnChangePlaylistTitle -> {
                // Renaming needs a loaded playlist; before the first load completes, the event is
                // ignored.
                currentState.playlist?.let { e ->
                    viewModelScope.launch {
                        UpdatePlaylistTitleHandler(e, event, this@PlaylistViewModel)()
                    }
                }

                currentState
            }

            is PlaylistScreenEvent.OnPlaylistDeleted -> {
                viewModelScope.launch {
                    DeletePlaylistHandler(this@PlaylistViewModel, event)()
                }

                currentState
            }

            is PlaylistScreenEvent.OnTogglePlaylistVisibility -> {
                // The visibility toggle runs in a coroutine and reads the state captured when this
                // event was processed.
                viewModelScope.launch {
                    currentState.playlist?.let { playlist ->
                        playlistVisibilityEffect(currentState, this@PlaylistViewModel)
                    }
                }

                currentState
            }


            is PlaylistScreenEvent.OnRefreshPlaylist -> {
                // With a missing or empty id, nothing is loaded and isRefreshing stays as it was.
                // Otherwise isRefreshing turns true now, and either callback sets it back to false
                // when the load ends, success or failure.
                when {
                    playlistId.isNullOrEmpty() -> {

                        currentState
                    }

                    else -> {
                        loadPlaylist(
                            playlistId = playlistId,
                            onSuccess = { reduce { it.copy(isRefreshing = false) } },
                            onFailure = { reduce { it.copy(isRefreshing = false) } }
                        )


                        currentState.copy(
                            isRefreshing = true
                        )
                    }

                }
            }

            is PlaylistScreenEvent.OnRemoveSongFromPlaylist -> {
                // Removal runs in its own coroutine; any list change must come back through the
                // handler, because the state is returned unchanged here.
                viewModelScope.launch {
                    RemoveSongsFromPlaylistHandler(this@PlaylistViewModel, event)()
                }

                currentState
            }

            is PlaylistScreenEvent.OnIncrementPlaylistPlaycount -> {
                // Play-count errors are only printed, so a failed increment never changes the
                // screen.
                playlistReactionService.playlistReactionApiIncrementPlayCount(
                    playlistId ?: "",
                    IncrementPlaylistPlayCountSpec(event.clipId.value)
                )
                    .catch { error -> error.printStackTrace() }
                    .launchIn(viewModelScope)

                currentState
            }

            is PlaylistScreenEvent.OnShowDeleteDialog -> {
                // The dialog goes through topLevelErrorManager rather than screen state. Only the
                // primary button has an onClick; it launches the delete handler, which gets
                // emitEffect, so deletion follows confirmation.
                topLevelErrorManager.collect(
                    DialogSpec(
                        title = StringResource(2131886374),
                        body = StringResource(2131887210),
                        buttons = listOf(
                            Button(
                                label = StringResource(2131886197),
                                type = ButtonType.DEFAULT
                            ),
                            Button(
                                label = StringResource(2131886367),
                                type = ButtonType.PRIMARY,
                                onClick = {
                                    viewModelScope.launch { DeletePlaylistEffectHandler(emitEffect)() }
                                }
                            )
                        )
                    )
                )

                currentState
            }
        }

    // Launches the playlist request; the callbacks default to no-ops for the initial load
    private fun loadPlaylist(
        playlistId: String,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {},
    ) {
        // The callbacks are wrapped in fresh lambdas, and every call launches a new coroutine, so
        // overlapping loads can run side by side.
        viewModelScope.launch(block = LoadPlaylistCoroutine(this, playlistId, { onSuccess() }, { onFailure() }))
    }

    init {
        // also returns its receiver, so a non-null playlistId, even an empty one, skips the search
        // branch entirely.
        this.playlistId?.also {
            loadPlaylist(it)
        } ?: this.searchId?.also {
            // The search is a single tag query for page 0, ranked by relevance; its results are
            // read back under the same searchType.value key.
            val searchType = SearchTypeEnum.TagSong
            searchService.postSearch(
                SearchRequest(
                    listOf(
                        SearchQuerySchema(
                            searchType,
                            searchType.value,
                            tag_id = it,
                            search_ranking_type = SearchRankingEnum.most_relevant,
                            page = 0
                        )
                    )
                )
            )
                .onEach { response ->
                    // The tag's songs are listed in place of a playlist's.
                    val songs = response.body()?.result?.get(searchType.value)?.result.orEmpty()
                        .mapNotNull { SongListMapper.toSongListData(it) }
                    // Entries the mapper cannot convert are dropped, and a missing body yields an
                    // empty list rather than an error.
                    reduce { state -> state.copy(loading = false, songListData = songs) }
                }
                .catch { error ->
                    error.printStackTrace()
                    // On failure, loading still ends so the screen stops waiting, and the song
                    // list keeps what it had.
                    reduce { state -> state.copy(loading = false) }
                }
                .launchIn(viewModelScope)
        }

        // Every emission from these player metadata flows reloads the whole playlist; without a
        // playlist id they do nothing.
        mediaMetadataManager.remixabilityFlow.asSharedFlow()
            .onEach { playlistId?.let { id -> loadPlaylist(id) } }
            .catch { error -> error.printStackTrace() }
            .launchIn(viewModelScope)
        mediaMetadataManager.visibilityFlow.asSharedFlow()
            .onEach { playlistId?.let { id -> loadPlaylist(id) } }
            .catch { error -> error.printStackTrace() }
            .launchIn(viewModelScope)

        // Collecting a StateFlow delivers its current value first, so this collector and the
        // subscription collector below each start a load at creation, on top of the one from the
        // playlist id above.
        userSessionRepository.state.asStateFlow()
            .onEach { playlistId?.let { id -> loadPlaylist(id) } }
            .catch { error -> error.printStackTrace() }
            .launchIn(viewModelScope)
        billingRepo.subscriptionInfo.asStateFlow()
            .onEach { playlistId?.let { id -> loadPlaylist(id) } }
            .catch { error -> error.printStackTrace() }
            .launchIn(viewModelScope)
    }
}
