/*
 * Holds the player UI state used to react to the clip that is now playing. The state starts from
 * fixed defaults plus a feature-gate check. Collectors started in init then copy each playback
 * emission's now-playing clip into it and keep the user field in step with the session.
 * onReactionSelected reads the clip from that state and sends the clip's current and new reaction
 * to the repository on viewModelScope. Until the playback flow emits, the clip stays null and
 * selections are ignored.
 */
package app.player5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.MediaManager
import app.playback.PlaybackController
import app.reaction.ClipReactionRepository
import app.reaction.Reaction2
import app.session.config.SessionConfigRepository
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClipReactionViewModel(
    userSessionRepository: SessionConfigRepository,
    mediaManager: MediaManager,
    statsigManager: StatsigManager,
    private val updateClipReactionUseCase: ClipReactionRepository,
) : ViewModel() {
    private val mediaManager: MediaManager = mediaManager
    private var user: User? = null

    /**
     * The gate is checked once, when the model is built, so later changes to the gate do not reach
     * isRemixGateEnabled.
     */
    private val uiStateFlow = MutableStateFlow(
        PlayerUiState(
            startedPlayingMusic = false,
            isPlaying = false,
            currentTimestamp = null,
            nowPlayingClip = null,
            isRemixGateEnabled = statsigManager.check(FeatureGate.REMIX_CLIP),
        ),
    )
    val uiState: StateFlow<PlayerUiState> = uiStateFlow.asStateFlow()

    /**
     * The cast throws ClassCastException during construction unless the given MediaManager is also
     * a PlaybackController.
     */
    init {
        (mediaManager as PlaybackController).state.asStateFlow()
            .map { playbackState -> playbackState.nowPlayingClip() }
            .onEach { clip -> uiStateFlow.update { it.copy(nowPlayingClip = clip) } }
            .launchIn(viewModelScope)
        // A null session maps to a null user.
        userSessionRepository.state.asStateFlow()
            .map { session -> session?.user }
            .onEach { user = it }
            .launchIn(viewModelScope)
    }

    fun onReactionSelected(reaction: Reaction2) {
        // Without a clip in the current state, the selection does nothing.
        val clip = uiState.value.nowPlayingClip ?: return
        viewModelScope.launch {
            // The clip's existing reaction is passed with the new one, so the repository receives
            // both the old value and the replacement.
            updateClipReactionUseCase.updateReaction(
                clip.id,
                clip.reaction,
                reaction,
                null,
            )
        }
    }

}
