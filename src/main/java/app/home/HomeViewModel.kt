package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.compat.StateFlowHolder as ScopedFlowProducer
import app.navigation2.ScreenVisitResolver
import app.config.getShowWorkspacesFlag
import app.playback.MediaManager
import app.playback.SongGenerationStore as SongGenerationStateManager
import app.core2.ThemeMode
import app.core2.theme
import app.core2.PrefsDataStoreManager as UserPrefDataStoreManager
import app.core2.PreferencesHolder as UserPrefDataStoreManagerImpl
import app.review.SyncManager as AppReviewManager
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import com.calvazo.android.common_networking.remote.feed.FeedService
import identifiers.Id
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    val appReviewManager: AppReviewManager,
    val analyticsManager: AnalyticsManager,
    val screenVisitResolver: ScreenVisitResolver,
    songGenerationStateManager: SongGenerationStateManager,
    userPrefsDataStoreManager: UserPrefDataStoreManager,
    val mediaManager: MediaManager,
    statsigManager: StatsigManager,
    private val feedService: FeedService,
) : ViewModel() {

    /**
     * The unnamed positional arguments rely on UiState's parameter order, so reordering its fields
     * changes which values they set.
     */
    val uiState =
        MutableStateFlow(
            UiState(
                appReviewDialogActive = false,
                ThemeMode.SYSTEM,
                newlyGeneratedSongData = emptyList(),
                isCreateBottomSheetGateEnabled =
                    statsigManager.isEnabled(FeatureGate.USE_CREATE_BOTTOM_SHEET),
                false,
                isSongGenerationBannerDismissed = false,
            )
        )
    val navEvents = MutableSharedFlow<HomeNavEvents>()

    init {
        // The producer is tied to viewModelScope, so its flow stops when the view model is
        // cleared. It runs every few seconds: while clips are generating, they are fetched by id.
        val generationFlowProducer =
            ScopedFlowProducer(5_000L, viewModelScope) { songGenerationStateManager.hasPendingGenerations() }

        // Each review request opens the review dialog; catch keeps an upstream error from
        // cancelling the other collectors in viewModelScope.
        appReviewManager.reviewRequests
            .asSharedFlow()
            .onEach { uiState.update { state -> state.copy(appReviewDialogActive = true) } }
            .catch {}
            .launchIn(viewModelScope)

        // The generated song list in uiState is replaced wholesale on every emission, never
        // merged.
        songGenerationStateManager.state
            .asStateFlow()
            .onEach { generated -> SelectionRefreshAction(this@HomeViewModel, null).invoke(generated, null) }
            .catch {}
            .launchIn(viewModelScope)

        // Each emission from the producer marks the fetched clips that are finished as ready
        // (ReadyClipsLambda) and triggers a refresh of the generation state, which then reaches
        // uiState through the state collector above.
        generationFlowProducer.flow
            .onEach { pending ->
                if (pending) {
                    feedService.getSongsWithIds(songGenerationStateManager.state.value.generatingClipIds.joinToString(","))
                        .onEach(ReadyClipsLambda(songGenerationStateManager)).catch {}.collect()
                }
                songGenerationStateManager.refresh()
            }
            .catch {}
            .launchIn(viewModelScope)
        generationFlowProducer.start()

        (userPrefsDataStoreManager as UserPrefDataStoreManagerImpl).dataStore.data
            .map { prefs -> prefs.theme }
            .onEach { theme -> uiState.update { state -> state.copy(themeMode = theme) } }
            .catch {}
            .launchIn(viewModelScope)

        // A missing or non-boolean workspaces value counts as disabled.
        uiState.update {
            // This runs after the initial state is built: the workspaces flag turns the create
            // bottom sheet on too, and never turns off the FeatureGate.USE_CREATE_BOTTOM_SHEET gate.
            it.copy(
                isCreateBottomSheetGateEnabled =
                    it.isCreateBottomSheetGateEnabled || ((statsigManager.getShowWorkspacesFlag() as? Boolean) ?: false))
        }
    }

    /**
     * The dialog closes at once, while the stage2 flag is reset in a coroutine, so the two are not
     * cleared at the same instant.
     */
    fun hideSheet() {
        uiState.update { it.copy(appReviewDialogActive = false) }
        viewModelScope.launch { appReviewManager.stage2 = false }
    }

    /**
     * The player is opened from the shell's alert banner (AlertBannerClick): the songs are seen
     * there, so the generation banner is dismissed.
     */
    fun onNavigateToOmni() {
        uiState.update { it.copy(isSongGenerationBannerDismissed = true) }
    }

    fun showSheet() {
        uiState.update { it.copy(isSongGenerationBannerDismissed = true) }
    }

    /**
     * Uses every newly generated song, not a user selection, and builds nothing when the list is
     * empty.
     */
    fun shareSelectedClips() {
        val selectedClips = uiState.value.newlyGeneratedSongData
        val songIds = selectedClips.map { it.id }

        if (songIds.isEmpty()) {
            return
        }

        viewModelScope.launch(block = SaveAndRefreshLambda(ArrayList(songIds), this@HomeViewModel))
    }
}
