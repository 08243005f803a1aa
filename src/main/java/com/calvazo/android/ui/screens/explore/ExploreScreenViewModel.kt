/*
 * Backs the Explore screen by exposing a cached, paged discover feed and a preview player,
 * mirroring session, playback and alert streams into screen state, and turning song presses into a
 * playback queue. Every change goes through reduce with a copy, so the init subscriptions and
 * event processing share one state flow.
 */
package com.calvazo.android.ui.screens.explore

import alerts.AlertsRepository
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import discover.DiscoverRepository
import app.statsig.StatsigManager
import app.feed.FeedLocation
import app.feed.FeedSettings
import identifiers.Id
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvi.TrackedEffect
import app.songlist.SongListData
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.reaction.Reaction2 as Reaction
import app.session.config.SessionConfigRepository

/**
 * isHooksFeedGateEnabled is resolved once at construction and nothing here updates it, so the
 * alerts decision in init holds for the view model's life.
 */
class ExploreScreenViewModel(
    private val mediaManager: MediaManager,
    private val statsigManager: StatsigManager,
    alertsRepo: AlertsRepository,
    videoPreviewPlayer: ExoPlayer,
    discoverRepository: DiscoverRepository,
    processorFactory: StoreFactory,
    userSessionRepository: SessionConfigRepository,
    mediaMetadataManager: MediaStateHolder,
    hooksFeatureGateManager: FeedSettings,

    ) : BaseViewModel<ExploreScreenMVIState, ExploreScreenEvent, TrackedEffect>(
    ExploreScreenMVIState(isHooksFeedGateEnabled = hooksFeatureGateManager.resolveLocation() != FeedLocation.Disabled),
    processorFactory
) {

    /**
     * Pager calls the factory whenever it needs a new paging source; cachedIn keeps loaded pages
     * in viewModelScope, so re-collecting reuses them instead of reloading.
     */
    val discoverPagingData = Pager(PagingConfig(pageSize = 7)) {
        discoverRepository.createPagingSource()
    }.flow.cachedIn(viewModelScope)

    // Reactions made in this session, keyed by song id; they take precedence over the clip's own reaction.
    private val inMemoryReactions = LinkedHashMap<Id, Reaction>()

    val focusedIndices = MutableStateFlow(Pair(-1, -1))

    val previewPlayer: ExoPlayer by lazy { videoPreviewPlayer }

    private val currentState get() = state.value

    private fun updateState(update: ExploreScreenMVIState.() -> ExploreScreenMVIState) = reduce(update)

    init {
        userSessionRepository.state
            .onEach { session ->
                updateState {
                    copy(
                        userAvatarUrl = session?.user?.avatarImageUrl,
                        userDisplayName = session?.user?.displayName,
                    )
                }
            }
            .catch { }
            .launchIn(viewModelScope)
        mediaMetadataManager.currentMetadata
            .onEach { metadata ->
                updateState { copy(selectedSongUrl = metadata?.audioUrl?.url) }
            }
            .catch { }
            .launchIn(viewModelScope)
        // Alerts are observed only when the gate is on; otherwise hasUnreadNotifications keeps its
        // null default.
        if (currentState.isHooksFeedGateEnabled) {
            alertsRepo.hasUnreadAlerts
                .onEach { hasUnread ->
                    updateState { copy(hasUnreadNotifications = hasUnread) }
                }
                .catch { }
                .launchIn(viewModelScope)
        }
    }

    override suspend fun process(
        state: ExploreScreenMVIState,
        event: ExploreScreenEvent,
        emitEffect: suspend (TrackedEffect) -> Unit
    ): ExploreScreenMVIState {
        when (event) {
            is ExploreScreenEvent.SongPress -> {
                val playlist = event.playlist
                val clip = event.clip
                // Non-song entries are dropped, so targetIndex counts only songs; for example,
                // items [header, A, B] give songs [A, B], and pressing B gives index 1.
                val items = playlist.items.filterIsInstance<SongListData>()
                val targetIndex = items.indexOf(clip)
                val allSongs = items.map { song ->
                    song.toSongListItem().copy(
                        reaction = inMemoryReactions[song.id] ?: song.reaction
                    )
                }
                // The queue holds the whole filtered playlist and starts at the pressed clip;
                // indexOf uses equality, so the clip must equal one of those songs.
                mediaManager.setQueue(allSongs, allSongs[targetIndex], true)
            }
        }
        // State is returned unchanged, and no effect is emitted: a press only changes the player
        // queue.
        return state
    }
}
