/*
 * Holds the hooks tab state and turns its events into new state, effects and calls on child
 * controllers. At construction it reads the onboarding flag off the main thread. It also mirrors
 * the unread alert count unless the feed type is Disabled, and creates a feed controller whose
 * state and effects are copied into this model. process() returns a changed copy of the state for
 * some events and the unchanged state for others. The onboarding ExoPlayer is set up only on show,
 * and it is released on dismiss or when the model is cleared.
 */
package com.calvazo.android.ui.screens.hooks.home

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel
import alerts.AlertsRepository as AlertsRepo
import androidx.lifecycle.viewModelScope
import app.core2.PrefsDataStoreManager as UserPrefsDataStoreManager
import app.feed.FeedSettings as HooksFeatureGateManager
import app.feed.FeedType
import app.feed.FeedType as HooksHomeLayout
import app.mvi.BaseViewModel
import app.mvi.StoreFactory as MviStoreAssistedFactory
import app.statsig.FeatureGate
import app.ui.compose2.HooksTabAction
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HooksHomeViewModel(
    hooksFeedControllerFactory: HooksFeedViewModelAssistedFactory,
    shortcutCarouselControllerFactory: ShortcutCarouselViewModelAssistedFactory,
    mviProcessorFactory: MviStoreAssistedFactory,
    private val exoPlayer: Lazy<ExoPlayer>,
    private val userPrefsDataStoreManager: UserPrefsDataStoreManager,
    private val hooksFeatureGateManager: HooksFeatureGateManager,
    private val hooksSongSelectControllerFactory: HooksSongSelectViewModelAssistedFactory,
    alertsRepo: AlertsRepo,
) : BaseViewModel<HooksHomeState, HooksHomeEvent, HooksHomeEffect>(
    initialState = HooksHomeState(
        hooksFeedState = HooksFeedUiState(true),
        onboardingState = null,
        isShowHooksCreateEntryPointGateEnabled = hooksFeatureGateManager.hasGate(FeatureGate.HOOKS_CREATE),
    ),
    processorFactory = mviProcessorFactory,
) {
    /**
     * Both controllers are created in init with viewModelScope, so the collections launched on
     * them stop with this model.
     */
    val hooksFeedController: HooksFeedViewModel
    val shortcutCarouselController: ShortcutCarouselViewModel

    init {
        // This runs on the IO dispatcher because it waits for the first stored preference value;
        // the show event is dispatched from there.
        viewModelScope.launch(Dispatchers.IO) {
            maybeShowOnboarding()
        }

        // Only observe alerts when the hooks gate is not disabled.
        if (hooksFeatureGateManager.resolveType() != FeedType.Disabled) {
            // The empty catch drops any error from the alerts flow, which also ends this
            // collection, so hasUnreadNotifications then keeps its last value.
            alertsRepo.state.asStateFlow()
                .onEach { alerts -> reduce { it.copy(hasUnreadNotifications = alerts.unreadCount > 0) } }
                .catch { }
                .launchIn(viewModelScope)
        }

        hooksFeedController = hooksFeedControllerFactory.invoke(
            viewModelScope,
            HooksTabAction,
            0
        ).also { controller ->
            // The tab keeps a copy of the feed's state: the pager's page count and the re-tap
            // rule read it.
            controller.uiState
                .onEach { feedState -> reduce { it.copy(hooksFeedState = feedState) } }
                .launchIn(viewModelScope)
            // Feed effects are wrapped in OnHooksFeedEffect and re-sent through this model's own
            // effect channel.
            controller.effects
                .onEach { effect -> sendEffect(HooksHomeEffect.OnHooksFeedEffect(effect)) }
                .launchIn(viewModelScope)
        }
        shortcutCarouselController = shortcutCarouselControllerFactory.invoke(viewModelScope)
    }

    override suspend fun process(
        currentState: HooksHomeState,
        event: HooksHomeEvent,
        emitEffect: suspend (HooksHomeEffect) -> Unit
    ): HooksHomeState {
        when (event) {
            // Dagger's Lazy builds the player on the first get() and returns the same instance
            // afterwards. The media item loops with REPEAT_MODE_ONE, and playWhenReady makes
            // playback start once prepare() has readied it.
            HooksHomeEvent.OnOnboardingShow -> {
                // Set up the player only when showing the onboarding
                val player = exoPlayer.get().apply {
                    setMediaItem(
                        MediaItem.fromUri("https://cdn.example/mobile_onboarding.mp4")
                    )
                    repeatMode = Player.REPEAT_MODE_ONE
                    playWhenReady = true
                    prepare()
                }
                return currentState.copy(onboardingState = OnboardingScreenState(player))
            }

            is HooksHomeEvent.OnHooksFeedEvent -> hooksFeedController.dispatch(event.hooksFeedEvent)

            // The preference write is launched on its own, so process returns without waiting for
            // it. The player is released before the state drops its reference, and the feed is
            // told to unmute.
            HooksHomeEvent.OnOnboardingDismiss -> {
                viewModelScope.launch {
                    userPrefsDataStoreManager.setHasShownOnboarding(true)
                }
                // Release the player when dismissing onboarding
                currentState.onboardingState?.player?.release()
                // Remove onboarding from state after cleanup
                hooksFeedController.dispatch(HooksFeedEvent.DismissOnboardingModalToUnmute)
                return currentState.copy(onboardingState = null)
            }

            // Example: at index 0 with the Carousel layout, a re-tap emits ExpandHooksCarousel. At
            // index 3, or in any other layout, it reloads the feed and sends a refresh analytic
            // only if a current hook exists.
            HooksHomeEvent.NavReTapped -> {
                if (currentState.hooksFeedState.currentIndex == 0 &&
                    hooksFeatureGateManager.resolveLayout() == HooksHomeLayout.Carousel
                ) {
                    emitEffect(HooksHomeEffect.ExpandHooksCarousel)
                } else {
                    hooksFeedController.dispatch(HooksFeedEvent.LoadFeed)
                    currentState.hooksFeedState.currentHook?.let {
                        processor.sendAnalytics(HooksHomeAnalyticEffect.OnRefreshFeedTapped(it))
                    }
                }
            }

            HooksHomeEvent.OnCreateClick -> {
                // A new song-select controller is made on each click and held by the sheet state,
                // so closing the sheet is the step that dismisses it.
                val controller = hooksSongSelectControllerFactory.invoke(viewModelScope)
                return currentState.copy(bottomSheetState = HooksHomeBottomSheetState.CreateSongSelect(controller))
            }

            is HooksHomeEvent.OnCloseBottomSheetRequested -> {
                // Only the CreateSongSelect variant owns a controller; any other sheet state is
                // simply replaced by Hidden.
                val sheet = currentState.bottomSheetState
                if (sheet is HooksHomeBottomSheetState.CreateSongSelect) {
                    sheet.controller.dismiss()
                }
                return currentState.copy(bottomSheetState = HooksHomeBottomSheetState.Hidden)
            }
        }
        // OnHooksFeedEvent and NavReTapped reach this line: they only forward work or emit effects
        // and leave this model's state as it was.
        return currentState
    }

    /**
     * Determines whether user has seen the onboarding.
     * If user hasn't seen it yet, shows the onboarding.
     */
    private suspend fun maybeShowOnboarding() {
        // first() suspends until the preference flow emits, then stops collecting, so the check
        // runs once per model.
        val hasShownOnboarding = userPrefsDataStoreManager.hasShownOnboarding.first()
        if (!hasShownOnboarding) {
            // Post the onboarding event to show the onboarding modal
            dispatch(HooksHomeEvent.OnOnboardingShow)
        }
    }

    /**
     * This covers a model cleared while onboarding is still showing, since otherwise only the
     * dismiss event releases the player.
     */
    override fun onCleared() {
        super.onCleared()
        // Release the onboarding video player
        state.value.onboardingState?.player?.release()
    }
}
