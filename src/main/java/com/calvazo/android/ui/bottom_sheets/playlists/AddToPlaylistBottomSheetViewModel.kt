/*
 * Runs a bottom sheet where the user adds one clip (songId) to, or removes it from, their
 * playlists. Each event goes through process, which returns the next state: loadPlaylists fills
 * page 0 and the per-playlist membership map, FetchNextPage appends later pages, and toggles call
 * the playlist service and then update that map. playlistHasClipMap is the state that every toggle
 * reads and writes, and after each change emitSongPlaylistStatus reports whether the clip is in
 * any playlist. InitLoad has to come first, because add and remove return the state unchanged
 * while songId is null.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import clips.ClipsRepository

import app.feed.FeedEntry

import app.feed.toFeedEntry

import mappers.toClip

import app.mvi.BaseViewModel
import app.mvi.StoreFactory

import errors.toThrowable

import paging.addNewPage

import app.reaction.Reaction2 as Reaction


import app.reaction.ClipReactionRepository

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistAddClipsMetadata
import com.calvazo.android.common_networking.remote.entities.PlaylistCreateSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistRemoveClipsByIdMetadata
import com.calvazo.android.common_networking.remote.entities.PlaylistUpdateClipsSpec
import com.calvazo.android.common_networking.remote.playlist.PlaylistService

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import identifiers.Id

class AddToPlaylistBottomSheetViewModel(
    private val playlistService: PlaylistService,
    private val clipsRepository: ClipsRepository,
    private val updateClipReactionUseCase: ClipReactionRepository,
    processorFactory: StoreFactory
) : BaseViewModel<AddToPlaylistBottomSheetState, AddToPlaylistBottomSheetEvent, AddToPlaylistBottomSheetEffect>(
    AddToPlaylistBottomSheetState(),
    processorFactory
) {

    /**
     * The reduce calls publish a loading flag while a network call runs. Each returned state is
     * copied from currentState and clears that flag again.
     */
    override suspend fun process(
        currentState: AddToPlaylistBottomSheetState,
        event: AddToPlaylistBottomSheetEvent,
        emitEffect: suspend (AddToPlaylistBottomSheetEffect) -> Unit,
    ): AddToPlaylistBottomSheetState = when (event) {
        is AddToPlaylistBottomSheetEvent.InitLoad -> {
            loadPlaylists(songId = event.songId, state = currentState)
        }

        is AddToPlaylistBottomSheetEvent.FetchNextPage -> {
            val currentPage = currentState.currentPage
            // currentPage is the last page loaded (loadPlaylists loads page 0): the request asks
            // for the one after it, and a page that arrives is kept as the new last one.
            // Once a page load has failed this stays true until loadPlaylists resets it, so later
            // FetchNextPage events return the state unchanged.
            if (currentState.unableToLoadMore) {
                currentState
            } else {
                reduce { it.copy(isUpdating = true) }
                when (val r = playlistService.getMyPlaylistClipStatus(
                    page = currentPage + 1,
                    includeLiked = false,
                    clipId = currentState.songId?.value
                )) {
                    is Either.Left -> {
                        val exception = r.value.toThrowable()
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        currentState.copy(isUpdating = false, unableToLoadMore = true)
                    }

                    is Either.Right -> {
                        val playlistResponse = r.value
                        currentState.copy(
                            currentPage = currentPage + 1,
                            isUpdating = false,
                            content = currentState.content.addNewPage(
                                newPageItems = playlistResponse.playlists
                            ) { it.id },
                            playlistHasClipMap = currentState.playlistHasClipMap + playlistResponse.playlists.associate { it.id to (it.isClipAdded == true) }
                        )
                    }
                }
            }
        }

        is AddToPlaylistBottomSheetEvent.TogglePlaylist -> {
            // The liked-songs entry goes through the reaction repository, not the playlist
            // service.
            if (event.playlistId == "liked") {
                // The launched call runs on its own, so the returned state flips the entry without
                // waiting for it. isLiked is the value before the flip: if the map holds
                // liked=true, toggleLike gets isLiked=true and the map becomes false. A missing
                // entry counts as false and becomes true.
                viewModelScope.launch {
                    currentState.songId?.let { songId ->
                        updateClipReactionUseCase.toggleLike(
                            songId = songId,
                            isLiked = currentState.playlistHasClipMap["liked"] == true
                        )
                    }
                }
                currentState.copy(
                    playlistHasClipMap = currentState.playlistHasClipMap.toMutableMap().also {
                        val isAdded = currentState.playlistHasClipMap["liked"] != true
                        it["liked"] = isAdded
                    }
                ).also {
                    emitSongPlaylistStatus(state = it)
                }
            } else if (currentState.playlistHasClipMap[event.playlistId] == true) {
                val newState = removeClipFromPlaylist(
                    currentState,
                    event.playlistId,
                    hook = event.hook?.toFeedEntry()
                )
                emitSongPlaylistStatus(state = newState)
                newState
            } else {
                val newState =
                    addClipToPlaylist(
                        currentState,
                        event.playlistId,
                        hook = event.hook?.toFeedEntry()
                    )
                emitSongPlaylistStatus(state = newState)
                newState
            }
        }

        is AddToPlaylistBottomSheetEvent.CreateNewPlaylist -> {
            reduce { it.copy(isLoading = true) }
            when (val r = playlistService.createPlaylist(
                PlaylistCreateSpec(
                    name = event.playlistName,
                    isPublic = event.isPublic
                )
            )) {
                is Either.Left -> {
                    val exception = r.value.toThrowable()
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    // On a failed create, only isLoading is cleared and nothing else changes.
                    currentState.copy(isLoading = false)
                }

                is Either.Right -> {
                    val playlistId = r.value.id
                    // The new playlist receives the clip before the list reloads.
                    val newState = addClipToPlaylist(
                        currentState,
                        playlistId,
                        hook = event.hook?.toFeedEntry()
                    )
                    // OnPlaylistCreated is sent once the playlist exists, whatever
                    // addClipToPlaylist returned.
                    emitEffect(AddToPlaylistBottomSheetEffect.OnPlaylistCreated)
                    // Reloading restarts paging at page 0 so the new playlist is listed. The
                    // rebuilt map takes membership from the server's isClipAdded, not from the add
                    // result.
                    loadPlaylists(songId = currentState.songId, state = newState).also {
                        emitSongPlaylistStatus(state = it)
                    }
                }
            }
        }
    }


    /**
     * Loads page 0 for songId and resets the paging fields. Both InitLoad and playlist creation
     * use it.
     */
    suspend fun loadPlaylists(songId: Id?, state: AddToPlaylistBottomSheetState): AddToPlaylistBottomSheetState {
        reduce { it.copy(isLoading = true, songId = songId) }
        // Only the first emission is read. With no songId, no clip or no emission, the status is
        // null, so the liked entry becomes false.
        val clipLikeStatus = songId?.let { clipsRepository.fetchClip(it.value).firstOrNull()?.toClip()?.reaction }
        return when (val r = playlistService.getMyPlaylistClipStatus(
            page = 0,
            includeLiked = false,
            clipId = songId?.value
        )) {
            is Either.Left -> {
                val exception = r.value.toThrowable()
                FirebaseCrashlytics.getInstance().recordException(exception)
                // On failure, the content and map of the state that was passed in are kept.
                state.copy(isLoading = false)
            }

            is Either.Right -> {
                val playlistResponse = r.value
                // The liked-songs playlist is fetched separately and listed first.
                val liked =
                    playlistService.getPlaylistById("liked").getOrNull()?.let { likedPlaylist ->
                        listOf(likedPlaylist) + playlistResponse.playlists
                    } ?: playlistResponse.playlists

                state.copy(
                    isLoading = false,
                    content = liked,
                    playlistHasClipMap = liked.associate {
                        if (it.id == "liked") {
                            // Liked membership comes from the clip's reaction, because the
                            // playlist's isClipAdded is not used for this entry.
                            it.id to (clipLikeStatus == Reaction.LIKE)
                        } else {
                            it.id to (it.isClipAdded == true)
                        }
                    },
                    currentPage = 0,
                    unableToLoadMore = false,
                    songId = songId
                )
            }
        }
    }

    /**
     * Sends one "add" update holding only songId, and the hook becomes recommendation metadata
     * when present. With no songId, no request is made.
     */
    suspend fun addClipToPlaylist(
        state: AddToPlaylistBottomSheetState,
        playlistId: String,
        hook: FeedEntry?
    ): AddToPlaylistBottomSheetState {
        val songId = state.songId ?: return state
        val response = playlistService.updatePlaylistClips(
            PlaylistUpdateClipsSpec(
                playlistId = playlistId,
                updateType = "add",
                metadata = PlaylistAddClipsMetadata(clipIds = listOf(songId.value)),
                recommendationMetadata = hook?.toRemoteRecommendationMetadata()
            )
        )
        when (response) {
            is Either.Left -> {
                FirebaseCrashlytics.getInstance().recordException(response.value.toThrowable())
                // On failure, the input state comes back unchanged, so the toggle has no visible
                // effect.
                return state
            }

            is Either.Right -> {
                return state.copy(
                    playlistHasClipMap = state.playlistHasClipMap.toMutableMap().also {
                        // Sets the entry to true, and adds the key if the playlist was not in the
                        // map.
                        it[playlistId] = true
                    }
                )
            }
        }
    }

    /**
     * Mirrors addClipToPlaylist with a "remove_by_id" update. It returns the input state when
     * there is no songId or the call fails.
     */
    suspend fun removeClipFromPlaylist(
        state: AddToPlaylistBottomSheetState,
        playlistId: String,
        hook: FeedEntry?
    ): AddToPlaylistBottomSheetState {
        val songId = state.songId
        if (songId == null) return state
        when (val response = playlistService.updatePlaylistClips(
            PlaylistUpdateClipsSpec(
                playlistId = playlistId,
                updateType = "remove_by_id",
                metadata = PlaylistRemoveClipsByIdMetadata(clipIds = listOf(songId.value)),
                recommendationMetadata = hook?.toRemoteRecommendationMetadata()
            )
        )) {
            is Either.Left -> {
                FirebaseCrashlytics.getInstance().recordException(response.value.toThrowable())
                return state
            }

            is Either.Right -> {
                return state.copy(
                    playlistHasClipMap = state.playlistHasClipMap.toMutableMap().also {
                        // Sets the entry to false, and the key stays in the map.
                        it[playlistId] = false
                    }
                )
            }
        }
    }

    /**
     * Sends nothing while songId is null. It sends the effect through sendEffect, not the
     * emitEffect that process receives.
     */
    fun emitSongPlaylistStatus(state: AddToPlaylistBottomSheetState) {
        state.songId?.let { songId ->
            val isInAnyPlaylist = state.playlistHasClipMap.values.any { hasClip -> hasClip == true }
            sendEffect(
                AddToPlaylistBottomSheetEffect.SongPlaylistStatusChanged(
                    songId = songId,
                    isInAnyPlaylist = isInAnyPlaylist
                )
            )
        }
    }

    /**
     * Every UI event enters through dispatch and reaches process.
     */
    fun onEvent(event: AddToPlaylistBottomSheetEvent) = dispatch(event)
}
