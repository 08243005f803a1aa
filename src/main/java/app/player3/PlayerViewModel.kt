/*
 * Holds the player screen's UI state as one MutableStateFlow of UiState and keeps it in step with
 * the media manager, the cast manager, the session repository and the metadata holder.
 * Construction seeds the state from a snapshot of the media manager plus fixed defaults. Then init
 * launches one collector per source in viewModelScope, and each collector copies only its own
 * fields into the state. Feature gates are read once at the end of init, and all collectors stop
 * when the view model's scope ends.
 */
package app.player3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clips.ClipsRepository
import app.flow.collect.GenerationRepository
import app.playback.CastSessionState
import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.player6.RepeatMode
import app.reaction.ClipReactionRepository
import app.review.SyncManager
import app.session.config.SessionConfigRepository
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.reaction.Reaction2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.collections.immutable.toImmutableList
import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import sharelink.ShareLinkRepository

class PlayerViewModel(
    userSessionRepository: SessionConfigRepository,
    val mediaManager: MediaManager,
    val clipsRepository: ClipsRepository,
    val shareLinkRepository: ShareLinkRepository,
    val appReviewManager: SyncManager,
    mediaMetadataManager: MediaStateHolder,
    val statsigManager: StatsigManager,
    val clipMetricsRepository: GenerationRepository,
    val updateClipReactionUseCase: ClipReactionRepository,
) : ViewModel() {

    /**
     * The first queue and index come from the media manager's value at construction. The remix
     * gate is checked only here, so later gate changes do not reach the UI state.
     */
    val _uiState = MutableStateFlow(
        UiState(
            currentSongIndex = mediaManager.state.value.nowPlayingClipIndex,
            songList = mediaManager.state.value.localClipDataQueue.toImmutableList(),
            shouldAnimatePlayButton = true,
            shouldApplyColorFilter = true,
            repeatMode = RepeatMode.REPEAT_MODE_NONE,
            isShowRepeatGateEnabled = false,
            isShowShareVideoGateEnabled = false,
            isShowCastGateEnabled = false,
            timestamp = "0:00",
            progress = 0.0f,
            shareLink = "",
            castSessionState = CastSessionState(),
            isRemixGateEnabled = statsigManager.checkGate(
                FeatureGate.REMIX_CLIP,
            ),
        ),
    )

    /**
     * The session collector sets this field. It stays null when there is no session or user, while
     * the UI state gets User.Companion.EMPTY in that case.
     */
    var currentUser: User? = null

    /**
     * A MutableSharedFlow with default settings has no replay or buffer, so an event emitted while
     * nothing is collecting is lost.
     */
    val _sharedEvents = MutableSharedFlow<Any>()

    init {
        // Both onEach steps run for each emitted audio state in order, first the queue fields and
        // then the playback fields. As a StateFlow, rapid changes can be conflated, so only the
        // latest value is seen.
        mediaManager.state.asStateFlow()
            .onEach { audioState ->
                val currentClip = audioState.localClipDataQueue.getOrNull(audioState.nowPlayingClipIndex ?: -1)
                // The clip is found with getOrNull, and a null index is mapped to -1. For example,
                // index 5 on a 3-clip queue, or no index at all, leaves currentAudio null.
                _uiState.update { state ->
                    state.copy(
                        currentAudio = currentClip,
                        currentSongIndex = audioState.nowPlayingClipIndex,
                        songList = audioState.localClipDataQueue.toImmutableList(),
                    )
                }
            }
            .onEach { audioState ->
                _uiState.update { state ->
                    state.copy(
                        isPlaying = audioState.isPlaying,
                        isLoading = audioState.isLoading,
                        repeatMode = audioState.repeatMode,
                        isShuffling = audioState.isShuffling,
                        isRemixAllowed = audioState.isRemixAllowed,
                        progress = audioState.percentageComplete,
                        timestamp = audioState.currentSongDuration,
                        isPlayWhenReady = audioState.isPlayWhenReady,
                    )
                }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        // Every source writes through _uiState.update with copy, so collectors change only their
        // own fields and don't overwrite each other. An upstream exception is recorded to
        // Crashlytics and ends only that collector.
        mediaManager.castManager.stateFlow.asStateFlow()
            .onEach { castSessionState ->
                _uiState.update { uiState ->
                    uiState.copy(
                        castSessionState = castSessionState,
                    )
                }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        userSessionRepository.state.asStateFlow()
            .onEach {
                // A null session or user shows up as User.Companion.EMPTY in the UI state.
                _uiState.update { state ->
                    state.copy(
                        currentUser = it?.user ?: User.Companion.EMPTY,
                    )
                }
                currentUser = it?.user
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        mediaMetadataManager.reactionFlow.asSharedFlow()
            .onEach {
                // Any reaction other than LIKE or DISLIKE clears both flags, and the two flags are
                // never true together.
                _uiState.update { state ->
                    state.copy(
                        isLiked = it.reaction == Reaction2.LIKE,
                        isDisliked = it.reaction == Reaction2.DISLIKE,
                    )
                }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        // The audio-state collector also sets isRemixAllowed, so the field holds the value from
        // whichever source emitted last.
        mediaMetadataManager.remixabilityFlow.asSharedFlow()
            .onEach { isAllowed ->
                _uiState.update { state ->
                    state.copy(
                        isRemixAllowed = isAllowed.canRemix,
                    )
                }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        mediaMetadataManager.visibilityFlow.asSharedFlow()
            .onEach {
                // Only isPublic is taken from each visibility emission.
                _uiState.update { state ->
                    state.copy(
                        isPublic = it.isPublic,
                    )
                }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        // Apply feature gate values
        _uiState.update { current ->
            current.copy(
                isShowRepeatGateEnabled = statsigManager.checkGate(FeatureGate.SHOW_REPEAT_BUTTON),
                isShowShareVideoGateEnabled = statsigManager.checkGate(FeatureGate.SHOW_SHARE_VIDEO),
                isShowCastGateEnabled = statsigManager.checkGate(FeatureGate.SHOW_CAST),
            )
        }
    }

}
