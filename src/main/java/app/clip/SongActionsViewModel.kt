/*
 * Holds the state and events for a song's action sheet: a UiState flow seeded from feature gates,
 * a shared flow of SongEvent, and the signed-in user and current clip id. The init block starts
 * four collectors on viewModelScope that keep the user, the downloaded state, the credit flag and
 * the remaster model in step with their sources. Each collector swallows errors with an empty
 * catch, so a failing source quietly stops updating. Other classes in the package reach the
 * repositories and the events flow directly through the public properties.
 */
package app.clip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.billing.SubscriptionStatusUpdater
import app.billing.isRemaster
import app.downloads.CommentsRepository
import app.library.LibraryTab
import app.flow.collect.GenerationRepository
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import app.reaction.ClipReactionRepository
import app.remix.ClipsRepository
import app.review.SyncManager
import app.session.config.SessionConfigRepository
import sharelink.ShareLinkRepository
import app.songlist.SongListData
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.user.isSameUserHandle
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.session.User
import flow.TopLevelErrorManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SongActionsViewModel(
    userSessionRepository: SessionConfigRepository,
    val genService: GenService,
    val appReviewManager: SyncManager,
    val mediaMetadataManager: MediaStateHolder,
    val analyticsManager: AnalyticsManager,
    statsigManager: StatsigManager,
    val topLevelErrorManager: TopLevelErrorManager,
    val captchaCheckService: CaptchaCheckService,
    val songGenerationStateManager: SongGenerationStore,
    val generateService: GenerateService,
    val shareLinkRepository: ShareLinkRepository,
    billingRepo: SubscriptionStatusUpdater,
    val downloadsRepo: CommentsRepository,
    val clipsMetricsRepository: GenerationRepository,
    val updateClipRemixabilityUseCase: ClipsRepository,
    val updateClipReactionUseCase: ClipReactionRepository,
) :
    ViewModel() {

    /**
     * Feature gates are read once, at construction, so later gate changes don't reach this state.
     */
    val uiState = MutableStateFlow(
        UiState(
            userAvatarUrl = null,
            viewingContent = LibraryTab.MySongs,
            hasCreditsLeft = true,
            remasterModel = null,
            downloadState = null,
            isDownloadsGateEnabled = statsigManager.isEnabled(FeatureGate.DOWNLOADS),
            isRemixGateEnabled = statsigManager.isEnabled(FeatureGate.REMIX_CLIP),
            isDownloadDisableGateEnabled = statsigManager.isEnabled(FeatureGate.CLIP_DISABLE_DOWNLOADS),
            isCommercialRightsEnabled = false,
            isVideoCoverInHooksEnabled = false,
        )
    )

    /**
     * This flow has no replay and no buffer. Emit suspends until every collector takes the event,
     * and events emitted while nothing collects are lost.
     */
    val events = MutableSharedFlow<SongEvent>()

    /**
     * The session collector in init keeps this current. It is null until that collector first
     * runs, or whenever the session has no user.
     */
    var user: User? = null

    /**
     * This value is compared with clip ids from the remixability flow and written into analytics
     * metadata. Nothing in this class sets it.
     */
    var clipId: String? = null

    fun isOwnedByUser(song: SongListData): Boolean {
        return isSameUserHandle(song, user)
    }

    init {
        userSessionRepository.state.asStateFlow().onEach {
            user = it?.user
        }.catch { }.launchIn(viewModelScope)

        // A remixability event for the current clip id marks the download as done, and events for
        // other clips are ignored.
        mediaMetadataManager.remixabilityFlow.asSharedFlow().onEach { songId ->
            if (songId.clipId.value == clipId) {
                uiState.update { it.copy(downloadState = DownloadState.DOWNLOADED) }
            }
        }.catch { }.launchIn(viewModelScope)

        // For example, songsLeft 0 gives hasCreditsLeft false and songsLeft 1 gives true.
        billingRepo.state.asStateFlow().onEach { state ->
            uiState.update { it.copy(hasCreditsLeft = state.plan.songsLeft > 0) }
        }.catch { }.launchIn(viewModelScope)

        billingRepo.state.asStateFlow().onEach { state ->
            val hasPaidPlan = state.plan.known
            uiState.update {
                it.copy(
                    remasterModel = if (hasPaidPlan) {
                        // lastOrNull gives null when no available model is a remaster, so this
                        // collector keeps running.
                        LimitedModel(
                            emptyModelComponent = state.availableModels.lastOrNull { it.isRemaster },
                            numModelsRemaining = state.plan.remasterCreditsRemaining
                        )
                    } else {
                        // Without a known plan no model is offered, though the remaining remaster
                        // credit count still passes through.
                        LimitedModel(
                            emptyModelComponent = null,
                            numModelsRemaining = state.plan.remasterCreditsRemaining
                        )
                    }
                )
            }
        }.catch { }.launchIn(viewModelScope)
    }

    fun trackClipEvent(action: String) {
        // The clip id is sent as JSON, such as {"clipId":"abc"}, or {"clipId":null} when no clip
        // is set.
        analyticsManager.trackEvent(action, "SongActions", metadata = Json.encodeToString(mapOf("clipId" to clipId)))
    }


}
