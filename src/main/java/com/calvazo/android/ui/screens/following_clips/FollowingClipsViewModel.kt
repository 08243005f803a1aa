/*
 * Drives the following-clips screen. Construction dispatches StartLoadClips, whose handler sets
 * Loading and launches loadClips in viewModelScope. loadClips turns the repository result into
 * ClipsLoaded or ClipLoadError, and process maps those to a Loaded or Error list state. Opening a
 * song's overflow stores it in state, and selecting a song hands the loaded list to playback.
 */
package com.calvazo.android.ui.screens.following_clips

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import app.composables.ClipsUiState
import com.calvazo.android.R
import kotlinx.coroutines.launch
import mapping.toClip
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.PlaybackController
import clips.ClipsRepository
import ui.model2.StringResource

class FollowingClipsViewModel(
    mviProcessorFactory: StoreFactory,
    private val clipsRepository: ClipsRepository,
    private val mediaManager: MediaManager
) : BaseViewModel<FollowingClipsState, FollowingClipsEvent, FollowingClipsEffect>(
    initialState = FollowingClipsState(listState = ClipsUiState.Loading),
    processorFactory = mviProcessorFactory
) {

    init {
        dispatch(FollowingClipsEvent.Internal.StartLoadClips)
    }

    /**
     * A Left result becomes ClipLoadError and its error value is dropped; a Right result's clip
     * list is passed on unchanged in ClipsLoaded.
     */
    internal suspend fun loadClips() {
        when (val result = clipsRepository.getFollowingClips()) {
            is Either.Left -> dispatch(FollowingClipsEvent.Internal.ClipLoadError)
            is Either.Right -> dispatch(FollowingClipsEvent.Internal.ClipsLoaded(result.value))
        }
    }

    override suspend fun process(
        state: FollowingClipsState,
        event: FollowingClipsEvent,
        emit: suspend (FollowingClipsEffect) -> Unit
    ): FollowingClipsState {
        return when (event) {
            FollowingClipsEvent.Internal.StartLoadClips -> {
                // The fetch runs in its own coroutine, so process returns the Loading state at
                // once and the outcome arrives later as another event.
                viewModelScope.launch { loadClips() }
                state.copy(listState = ClipsUiState.Loading)
            }
            FollowingClipsEvent.Internal.ClipLoadError -> {
                state.copy(
                    listState = ClipsUiState.Error(
                        message = StringResource(R.string.error_generic)
                    )
                )
            }
            is FollowingClipsEvent.Internal.ClipsLoaded -> {
                state.copy(
                    listState = ClipsUiState.Loaded(
                        clips = event.clips
                    )
                )
            }
            is FollowingClipsEvent.OnSongOverflowOpened -> {
                state.copy(songActionsSheetClip = event.song)
            }
            is FollowingClipsEvent.OnSongSelected -> {
                // A selection made while the list is Loading or Error is ignored, so nothing
                // plays.
                val loadedState = state.listState as? ClipsUiState.Loaded
                if (loadedState != null) {
                    // Queue the whole loaded list and start playback at the selected song.
                    val allClips = loadedState.clips.map { it.toClip() }
                    // The start clip is converted separately from the list. The next line's cast
                    // requires mediaManager to also be a PlaybackController.
                    val startClip = event.song.toClip()
                    (mediaManager as PlaybackController).setQueue(allClips, startClip, true)
                }
                // Playback is a side effect only, so the state is returned unchanged.
                state
            }
        }
    }
}
