/*
 * Drives a scrollable feed of hooks: it loads pages from the repository that matches the source,
 * keeps playback, mute and pause in step with the focused hook, and turns user events into new UI
 * state and one-off effects. Events are handled in process, which returns the next
 * HooksFeedUiState and starts repository calls in separate coroutines on scope, so network results
 * arrive later through updateState, emit or sendEffect. The init block ties foreground changes to
 * OnResume and OnPause, copies the session handle into state, reports each newly viewed hook, and
 * then requests the first page. userPausedHooks, isFeedMuted and hiddenCreators are the shared
 * state that decides whether and how a hook may start again.
 */
package com.calvazo.android.ui.screens.hooks.feed

import app.foreground.AppLifecycleManager
import app.foreground.AppLifecycleTracker
import app.foreground.OnAppForegrounded
import app.di.HooksClipScreenFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.toThrowable
import flow.TopLevelErrorManager
import flow.processError
import app.hooks.LocalHookData as Hook
import app.ui.compose2.AddToPlaylistAction
import app.ui.compose2.BottomSheetState
import app.ui.compose2.ClipPlayerVisible
import app.ui.compose2.HookTarget
import app.ui.compose2.HooksTabAction
import app.ui.compose2.MoreMenuVisibleAction
import app.ui.compose2.RemixTypeSelectionVisibleAction
import app.ui.compose2.SingleHookAction
import app.ui.compose2.UserAction
import app.hooks.HooksFeed
import app.feed.toFeedEntry
import identifiers.Id
import arrow.core.right
import hooksgate.DefaultMuteMode
import app.feed.FeedType as FeedLayout
import app.feed.FeedSettings
import kotlin.String as ClipId
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.playback.MediaManager
import app.playback.PlaybackController as MediaManagerImpl
import app.hooks.feed.HookPlayerManager
import app.hooks.feed.PlayReason
import profiles.FeedSourceProfiles
import app.flow.collect.HideCreatorRepository
import app.flow.collect.HooksRepository
import app.session.config.SessionConfigRepository
import app.share.ShareTarget
import app.share.VideoSharePlatform
import sharelink.ShareLinkRepository
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.mvi.BaseStore
import app.mvi.StoreFactory
import tabs.HomeTab
import tabs.BottomTabBarManager

/**
 * The gate flags and the starting mute flag are read once, here, to build the initial state.
 * Nothing below reads the gates again, and of these flags only isFeedMuted is changed later by
 * events.
 */
class HooksFeedViewModel(
    coroutineScope: CoroutineScope,
    private val source: HookTarget,
    initialClipIndex: Int,
    internal val hooksRepository: HooksRepository,
    private val profilesRepository: FeedSourceProfiles,
    private val shareLinkRepository: ShareLinkRepository,
    private val recommendationsRepository: HideCreatorRepository,
    userSessionRepository: SessionConfigRepository,
    internal val playerManager: HookPlayerManager,
    private val mediaManager: MediaManager,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val clipPlayerControllerFactory: HooksClipScreenFactory,
    processorFactory: StoreFactory,
    appLifecycleManager: AppLifecycleManager,
    hooksFeatureGateManager: FeedSettings,
    statsigManager: StatsigManager,
    private val bottomTabBarManager: BottomTabBarManager,
) : BaseStore<HooksFeedUiState, HooksFeedEvent, HooksFeedEffect>(
    initialState = HooksFeedUiState(
        currentIndex = initialClipIndex,
        isShowHooksCreateEntryPointGateEnabled = hooksFeatureGateManager.isRecordingEnabled(),
        isRemixClipGateEnabled = statsigManager.isEnabled(FeatureGate.REMIX_CLIP),
        // Only the player queue feed may start muted, depending on the gate's mode
        isFeedMuted = source is HooksTabAction &&
            when (hooksFeatureGateManager.defaultMuteMode()) {
                /**
                 * Because of the short-circuit &&, defaultMuteMode is only consulted for
                 * HooksTabAction, so a SingleHookAction or UserAction source always starts
                 * unmuted. Example: MutedInCarousel gives true with a Carousel layout and false
                 * with any other layout.
                 */
                DefaultMuteMode.Muted -> true
                DefaultMuteMode.MutedInCarousel -> hooksFeatureGateManager.feedLayout() == FeedLayout.Carousel
                DefaultMuteMode.Unmuted -> false
            },
    ),
    processorFactory = processorFactory,
    coroutineScope = coroutineScope,
) {
    init {
        // Pause or resume playback with the app's foreground state
        (appLifecycleManager as AppLifecycleTracker).state
            .asStateFlow()
            .map { it is OnAppForegrounded }
            .onEach { isForeground ->
                if (isForeground) {
                    // Foreground maps to OnResume, which unpauses the media manager and restarts
                    // the current hook if it is neither user-paused nor by a hidden creator.
                    dispatch(HooksFeedEvent.OnResume)
                } else {
                    dispatch(HooksFeedEvent.OnPause)
                }
            }.launchIn(scope)

        // A null session config clears currentUserHandle, and ShowMoreMenu then treats every hook
        // as not owned.
        userSessionRepository.state
            .asStateFlow()
            .onEach { config ->
                updateState {
                    it.copy(currentUserHandle = config?.handle)
                }
            }.launchIn(scope)

        // Sends OnHookViewed once per change of focused hook id. Nulls are filtered out before the
        // distinct check, so A, null, A reports A only once, while A, B, A reports three views.
        state
            .map { it.currentHook }
            .filter { it != null }
            .distinctUntilChangedBy { it?.hookId }
            .onEach { hook ->
                if (hook != null) {
                    sendAnalytics(HooksFeedAnalyticEffect.OnHookViewed(hook))
                }
            }.launchIn(scope)
        // Requests the first page; process ignores it if isLoading is already true.
        dispatch(HooksFeedEvent.LoadFeed)
    }

    override fun onCleared() {
        super.onCleared()
        // OnDispose calls the same release.
        playerManager.release()
    }

    // Checks the creator's handle against hiddenCreators, which only HideCreator fills; a creator
    // with no handle is never treated as hidden.
    fun isCreatorHidden(hook: Hook): Boolean {
        val creatorHandle = hook.creator.handle ?: return false
        return creatorHandle in state.value.hiddenCreators
    }

    // Fetches one page and writes it into state. It runs in a coroutine launched from process, so
    // it reads state.value when it runs, not the state the event saw. Both outcomes clear
    // isLoading and isLoadingMore, which releases the guards in LoadFeed and CurrentPageChanged.
    private suspend fun loadFeed(loadMore: Boolean) {
        // Continue after the last loaded page when loading more, else start from the top
        val offset =
            if (loadMore) {
                // Example: a last page at offset 20 holding 10 hooks gives offset 30. An empty
                // last page leaves the offset where it was, so the next load-more asks for the
                // same offset again.
                state.value.lastPage.offset + state.value.lastPage.size
            } else {
                0
            }
        val result =
            when (source) {
                HooksTabAction -> hooksRepository.getFeed(offset)
                // A single hook is one page: there is nothing after it.
                is SingleHookAction -> if (offset == 0) hooksRepository.getVideoHook(source.hookId.value) else HooksFeed(emptyList()).right()
                is UserAction -> hooksRepository.getUserVideoHooks(offset.toString(), source.userHandle.handle)
            }
        // On failure the hooks already shown stay and hasError is set. On success the new hooks
        // are preloaded before they appear in state.
        result.fold(
            ifLeft = { error ->
                FirebaseCrashlytics.getInstance().recordException(error.toThrowable())
                updateState {
                    it.copy(isLoading = false, isLoadingMore = false, hasError = true)
                }
            },
            ifRight = { page ->
                playerManager.preloadHooks(page.hooks)
                updateState {
                    // The initial load replaces the list and load-more appends to it without
                    // checking for ids already present, so a hook returned twice is listed twice.
                    // lastPage always records the offset and size of this request.
                    it.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        hooks = if (loadMore) it.hooks + page.hooks else page.hooks,
                        lastPage = it.lastPage.copy(offset = offset, size = page.hooks.size),
                    )
                }
            },
        )
    }

    // Applies transform to every hook with the given id and leaves the others unchanged; an
    // unknown id yields an equal copy.
    private fun HooksFeedUiState.updateHook(
        hookId: ClipId,
        transform: (Hook) -> Hook,
    ): HooksFeedUiState =
        copy(
            hooks =
                hooks.map { hook ->
                    if (hook.hookId == hookId) {
                        transform(hook)
                    } else {
                        hook
                    }
                },
        )

    // Inside with(currentState), bare names such as isLoading or userPausedHooks read the state
    // passed in, while state.value reads the store's state at the time of the call. The returned
    // copy is the state this event produces.
    override suspend fun process(
        currentState: HooksFeedUiState,
        event: HooksFeedEvent,
        emit: suspend (HooksFeedEffect) -> Unit,
    ): HooksFeedUiState {
        with(currentState) {
            return when (event) {
                HooksFeedEvent.LoadFeed -> {
                    // Guards against overlapping initial loads: while one is running, further
                    // LoadFeed events change nothing.
                    if (isLoading) {
                        currentState
                    } else {
                        // ResetScroll is emitted before the load starts, so the list goes back to
                        // the top even if the request later fails.
                        emit(HooksFeedEffect.ResetScroll)
                        scope.launch { loadFeed(loadMore = false) }
                        // isLoading is set only in the returned state; loadFeed clears it when its
                        // request finishes.
                        copy(isLoading = true, hasError = false)
                    }
                }

                is HooksFeedEvent.CurrentPageChanged -> {
                    // Loads more when the page is among the last three positions. Example: with 10
                    // hooks, pages 7 to 9 trigger it; with 0 hooks, any page of -3 or more does.
                    // isLoadingMore stops a second request from starting before the first one
                    // ends.
                    if (!currentState.isLoadingMore && event.currentPage >= currentState.hooks.size - 3) {
                        scope.launch { loadFeed(loadMore = true) }
                        copy(isLoadingMore = true)
                    } else {
                        currentState
                    }
                }

                is HooksFeedEvent.HookFocused -> {
                    // Dispose currently focused hook (swiping away)
                    currentState.currentHook?.let { playerManager.stopHook(it.hookId, PlayReason.SwipeAway) }
                    // Prepare next hook
                    if (!isCreatorHidden(event.hook)) {
                        // A hook by a hidden creator is not passed to setHookMuted, so it stays
                        // stopped; any other hook gets the feed's current mute flag.
                        playerManager.setHookMuted(event.hook.hookId, isFeedMuted)
                    }
                    // The stop above used currentState.currentHook, which is still the previous
                    // hook because currentIndex changes only in this copy. Focusing a hook clears
                    // its paused mark and collapses any open caption.
                    currentState.copy(
                        currentIndex = event.index,
                        userPausedHooks = (currentState.userPausedHooks - event.hook.hookId).toPersistentSet(),
                        captionExpandedHookId = null,
                    )
                }

                is HooksFeedEvent.TogglePlayback -> {
                    // Taps on any hook other than the focused one are ignored.
                    if (event.hookId == currentState.currentHook?.hookId) {
                        // Resume a hook the user paused, otherwise pause it
                        if (event.hookId in currentState.userPausedHooks) {
                            // Resuming calls setHookMuted with false and also sets isFeedMuted to
                            // false, so a resume unmutes the whole feed, not just this hook.
                            playerManager.setHookMuted(event.hookId, false)
                            currentState.copy(
                                userPausedHooks = (currentState.userPausedHooks - event.hookId).toPersistentSet(),
                                isFeedMuted = false,
                            )
                        } else {
                            // Pausing records the id in userPausedHooks. OnResume, ShowClipPlayer,
                            // GoToFullSong and closing the clip player check that set and leave a
                            // paused hook stopped.
                            playerManager.stopHook(event.hookId, PlayReason.TapToPause)
                            currentState.copy(
                                userPausedHooks = (currentState.userPausedHooks + event.hookId).toPersistentSet(),
                            )
                        }
                    } else {
                        currentState
                    }
                }

                is HooksFeedEvent.ToggleLike -> {
                    // wasLiked comes from the event's copy of the hook, not from state, and it
                    // decides both the request sent and the optimistic change below.
                    val wasLiked = event.hook.currentUserLiked
                    // Example: a liked hook with likeCount 5 is shown unliked with 4; an unliked
                    // hook with 5 is shown liked with 6.
                    val hook = event.hook
                    scope.launch {
                        val result =
                            if (wasLiked) {
                                hooksRepository.unlike(hook.hookId)
                            } else {
                                hooksRepository.like(hook.hookId)
                            }
                        // On failure the error goes to topLevelErrorManager, and the optimistic
                        // like flag and count stay as they were set.
                        result.fold(
                            ifLeft = { error ->
                                topLevelErrorManager.processError(error)
                            },
                            ifRight = {
                                if (wasLiked) {
                                    sendAnalytics(HooksFeedAnalyticEffect.OnUnlike(hook))
                                } else {
                                    sendAnalytics(HooksFeedAnalyticEffect.OnLike(hook))
                                }
                            },
                        )
                    }

                    // The like flag and its count are flipped right away, before the request
                    // finishes (as the first commit's StateCopyLambda case 2). The analytics event
                    // is sent only after the request succeeds.
                    updateHook(hookId = event.hook.hookId) { hook ->
                        hook.copy(
                            likeCount = if (wasLiked) hook.likeCount - 1 else hook.likeCount + 1,
                            currentUserLiked = !wasLiked,
                        )
                    }
                }

                is HooksFeedEvent.ShowCommentsSheet -> {
                    copy(showCommentsSheet = true)
                }

                HooksFeedEvent.CommentsSheetDismissed -> {
                    copy(showCommentsSheet = false)
                }

                is HooksFeedEvent.ShowShareSheet -> {
                    copy(showShareSheet = true)
                }

                is HooksFeedEvent.ShowRemixSelectionSheet -> {
                    // Opens the remix picker for the hook's clip, replacing whatever sheet
                    // bottomSheetState held.
                    copy(
                        bottomSheetState = RemixTypeSelectionVisibleAction(event.hook.clip),
                    )
                }

                is HooksFeedEvent.ToggleFollowCreator -> {
                    // Without a creator handle nothing is requested and the state is returned
                    // unchanged.
                    val creatorHandle = event.hook.creator.handle
                    if (creatorHandle != null) {
                        val isFollowing = event.hook.currentUserFollowsCreator

                        scope.launch {
                            // followProfile receives the current follow flag, not the target one.
                            profilesRepository.followProfile(creatorHandle, isFollowing)
                                .onLeft { error -> topLevelErrorManager.processError(error) }
                        }

                        // Sets the flag on every loaded hook by this creator to the opposite of
                        // the event hook's flag. Example: three hooks by one handle all show as
                        // followed at once and end with the same value, even if one of them was
                        // out of step before.
                        copy(
                            hooks =
                                hooks.map { item ->
                                    if (item.creator.handle == creatorHandle) {
                                        item.copy(currentUserFollowsCreator = !isFollowing)
                                    } else {
                                        item
                                    }
                                },
                        )
                    } else {
                        currentState
                    }
                }

                is HooksFeedEvent.DismissShareSheet -> {
                    copy(showShareSheet = false)
                }

                is HooksFeedEvent.StartShare -> {
                    val hook = event.hook
                    // Only a ShareTarget platform creates a link here; VideoSharePlatform does
                    // nothing in this store. Either way the sheet closes.
                    when (val platform = event.platform) {
                        is ShareTarget ->
                            scope.launch {
                                // The created link goes to the screen, which hands it to the target.
                                shareLinkRepository.shareHook(hook, platform).fold(
                                    ifLeft = { error -> topLevelErrorManager.processError(error) },
                                    ifRight = { link ->
                                        link?.let {
                                            // A null link ends the share quietly: no effect is
                                            // emitted and nothing is recorded on the hook.
                                            emit(HooksFeedEffect.ShareLink(hook.hookId, platform, it))
                                            // Then the share is recorded on the hook (ShareHookAction);
                                            // a failure is only logged, the user already has the link.
                                            hooksRepository.shareHook(Id(hook.hookId), hook.toFeedEntry())
                                                .onLeft { error -> FirebaseCrashlytics.getInstance().recordException(error.toThrowable()) }
                                        }
                                    },
                                )
                            }
                        is VideoSharePlatform -> Unit
                    }

                    copy(showShareSheet = false)
                }

                is HooksFeedEvent.OnCommentBeginWrite -> {
                    // Starting to write a comment changes nothing in this store.
                    currentState
                }

                is HooksFeedEvent.NavigateToCreatorProfile -> {
                    val creatorHandle = event.handle
                    if (creatorHandle != null) {
                        // With no handle nothing navigates. Both branches return the state
                        // unchanged.
                        scope.launch {
                            emit(HooksFeedEffect.NavigateToProfile(creatorHandle))
                        }
                        currentState
                    } else {
                        currentState
                    }
                }

                is HooksFeedEvent.ShowClipPlayer -> {
                    // Reads the current hook from state.value rather than currentState. A hook the
                    // user paused is already stopped, so it is left alone.
                    val latestHook = state.value.currentHook

                    if (latestHook != null && latestHook.hookId !in userPausedHooks) {
                        playerManager.stopHook(latestHook.hookId, PlayReason.ClipPlayerOpen)
                    }

                    // Each open builds a new clip screen bound to scope. It is dismissed when
                    // OnCloseBottomSheetRequested closes a ClipPlayerVisible sheet.
                    val clipPlayer =
                        clipPlayerControllerFactory.createHooksClipScreen(scope, event.hook)

                    copy(bottomSheetState = ClipPlayerVisible(clipPlayer))
                }

                HooksFeedEvent.OnResume -> {
                    // Resume the media manager and the current hook
                    (mediaManager as MediaManagerImpl).setPaused(false)
                    // Restarts the hook only if the user had not paused it and its creator is not
                    // hidden. It passes isFeedMuted, so a muted feed stays muted.
                    val hook = currentState.currentHook
                    if (hook != null && hook.hookId !in userPausedHooks && !isCreatorHidden(hook)) {
                        playerManager.setHookMuted(hook.hookId, isFeedMuted)
                    }
                    currentState
                }

                HooksFeedEvent.OnPause -> {
                    // Pause ONLY the current hook
                    currentState.currentHook?.let {
                        // The reason is Other while the bottom bar's current destination is the
                        // HooksFeed tab, and TabTapAway when any other tab is current.
                        // userPausedHooks is left as it is, so OnResume can start the hook again.
                        val reason =
                            if (bottomTabBarManager.current.value ==
                                HomeTab.HooksFeed.destination
                            ) {
                                PlayReason.Other
                            } else {
                                PlayReason.TabTapAway
                            }
                        playerManager.stopHook(it.hookId, reason)
                    }
                    currentState
                }

                // Releases the player without changing state.
                HooksFeedEvent.OnDispose -> {
                    playerManager.release()
                    currentState
                }

                is HooksFeedEvent.ShowAddToPlaylistSheet -> {
                    copy(bottomSheetState = AddToPlaylistAction(event.hook))
                }

                is HooksFeedEvent.OnCloseBottomSheetRequested -> {
                    // Clip player close event
                    if (currentState.bottomSheetState is ClipPlayerVisible) {
                        // Closing the clip player restarts the focused hook with
                        // setHookMuted(false) unless the user paused it; isFeedMuted itself is not
                        // changed here. The dismiss analytics is sent for a paused hook as well.
                        state.value.currentHook?.let { hook ->
                            if (hook.hookId !in userPausedHooks) {
                                playerManager.setHookMuted(hook.hookId, false)
                            }
                            sendAnalytics(HooksFeedAnalyticEffect.OnClipPlayerDismiss(hook, event.action))
                        }
                        (bottomSheetState as ClipPlayerVisible).controller.dismiss()
                    }
                    // Every close request ends with the sheet closed, whatever it held.
                    copy(bottomSheetState = BottomSheetState.Closed)
                }

                is HooksFeedEvent.ShowMoreMenu -> {
                    // A missing or blank user handle never counts as the owner, even when the
                    // creator's handle would match it.
                    val isMine =
                        currentState.currentUserHandle?.handle?.isNotBlank() == true &&
                            event.hook.creator.handle == currentState.currentUserHandle
                    copy(bottomSheetState = MoreMenuVisibleAction(hook = event.hook, isOwnHook = isMine))
                }

                is HooksFeedEvent.GoToFullSong -> {
                    // Same steps as ShowClipPlayer: stop the focused hook unless it is paused,
                    // then open a new clip screen for the event's hook.
                    val latestHook = state.value.currentHook

                    if (latestHook != null && latestHook.hookId !in userPausedHooks) {
                        playerManager.stopHook(latestHook.hookId, PlayReason.ClipPlayerOpen)
                    }

                    val clipPlayer =
                        clipPlayerControllerFactory.createHooksClipScreen(scope, event.hook)

                    copy(bottomSheetState = ClipPlayerVisible(clipPlayer))
                }

                is HooksFeedEvent.ReportInappropriate -> {
                    val hook = event.hook
                    scope.launch {
                        // The report carries no reason. On success the analytics event comes
                        // before the snackbar; on failure neither is sent. The sheet closes at
                        // once, without waiting for the request.
                        hooksRepository.reportHook(
                            songId = hook.clip.id,
                            hookId = hook.hookId,
                            reason = null,
                        ).fold(
                            ifLeft = { topLevelErrorManager.processError(it) },
                            ifRight = {
                                sendAnalytics(HooksFeedAnalyticEffect.OnReportedHook(hook))
                                sendEffect(HooksFeedEffect.ShowSnackbar(SnackbarType.HookReported))
                            },
                        )
                    }
                    copy(bottomSheetState = BottomSheetState.Closed)
                }

                is HooksFeedEvent.HideCreator -> {
                    val hook = event.hook
                    val creatorHandle = hook.creator.handle
                    // The hide request is sent only when there is a handle, and its analytics
                    // waits for success.
                    if (creatorHandle != null) {
                        scope.launch {
                            recommendationsRepository.hideCreator(creatorHandle).fold(
                                ifLeft = { topLevelErrorManager.processError(it) },
                                ifRight = {
                                    sendAnalytics(HooksFeedAnalyticEffect.OnHiddenCreator(hook))
                                },
                            )
                        }
                    }
                    // Locally, the hook is stopped and the handle is added to hiddenCreators right
                    // away, even if the request later fails. isCreatorHidden then keeps
                    // HookFocused and OnResume from starting any hook by this creator. Adding a
                    // handle that is already there leaves the set unchanged.
                    val hiddenHandle = event.hook.creator.handle
                    if (hiddenHandle != null) {
                        playerManager.stopHook(event.hook.hookId, PlayReason.CreatorHidden)
                        copy(
                            bottomSheetState = BottomSheetState.Closed,
                            hiddenCreators = (hiddenCreators + hiddenHandle).toPersistentSet(),
                        )
                    } else {
                        copy(bottomSheetState = BottomSheetState.Closed)
                    }
                }

                is HooksFeedEvent.NotInterested -> {
                    val hook = event.hook
                    // Example: with 5 hooks and currentIndex 2 the feed moves to 3; at
                    // currentIndex 4 it stays at 4. The index is read when the request ends, so
                    // swipes made in the meantime count. A failure is only logged, with no
                    // navigation or snackbar.
                    scope.launch {
                        // The analytics event follows the repository call inside the same
                        // coroutine. Once it is done the feed moves past the hook (the last hook
                        // stays put), then confirms with a snackbar (DislikeHookAction).
                        hooksRepository.notInterested(hook.hookId).fold(
                            ifLeft = { FirebaseCrashlytics.getInstance().recordException(it.toThrowable()) },
                            ifRight = {
                                val targetIndex = (state.value.currentIndex + 1).coerceAtMost(state.value.hooks.lastIndex)
                                sendEffect(HooksFeedEffect.NavigateToTargetHook(targetIndex))
                                sendEffect(HooksFeedEffect.ShowSnackbar(SnackbarType.NotInterested))
                            },
                        )
                        // This runs after the fold whichever way it went, so the analytics event
                        // is sent even when the request failed.
                        sendAnalytics(HooksFeedAnalyticEffect.OnNotInterested(hook))
                    }
                    copy(bottomSheetState = BottomSheetState.Closed)
                }

                HooksFeedEvent.ScrollCarouselToUnmute -> {
                    // Carousel: unmute this hook as the user scrolls.
                    // Leaves userPausedHooks untouched — muting is independent of pause.
                    currentState.currentHook?.let { hook ->
                        playerManager.setHookVolume(hook.hookId, false)
                        // One carousel scroll sends two analytics events.
                        sendAnalytics(HooksFeedAnalyticEffect.OnFeedExpandTapped(hook))
                        sendAnalytics(HooksFeedAnalyticEffect.OnUnmuteFromCarousel(hook))
                    }
                    // With isFeedMuted false, later HookFocused and OnResume events start hooks
                    // with sound.
                    copy(isFeedMuted = false)
                }

                HooksFeedEvent.TapToUnmute -> {
                    // Full-screen tap: unmute only, never pauses. Leaves userPausedHooks untouched.
                    currentState.currentHook?.let { hook ->
                        playerManager.setHookVolume(hook.hookId, false)
                        sendAnalytics(HooksFeedAnalyticEffect.OnUnmuteFromFullscreen(hook))
                    }
                    // The feed flag is cleared even when no hook is focused, so the next focused
                    // hook starts with sound.
                    copy(isFeedMuted = false)
                }

                HooksFeedEvent.DismissOnboardingModalToUnmute -> {
                    // Tap-to-unmute modal dismissed: unmute. Leaves userPausedHooks untouched.
                    currentState.currentHook?.let { hook ->
                        playerManager.setHookVolume(hook.hookId, false)
                    }
                    // Unlike the other unmute events, this one sends no analytics.
                    copy(isFeedMuted = false)
                }

                HooksFeedEvent.MuteFeedFromCarouselExpand -> {
                    // Re-mute the feed when the carousel collapses. Leaves userPausedHooks untouched.
                    currentState.currentHook?.let { hook ->
                        playerManager.setHookVolume(hook.hookId, true)
                        sendAnalytics(HooksFeedAnalyticEffect.OnMuteFromCarousel(hook))
                    }
                    // With isFeedMuted true, later focused hooks start muted until some unmute
                    // event clears it.
                    copy(isFeedMuted = true)
                }

                is HooksFeedEvent.ToggleCaptionExpansion -> {
                    // Only one caption is expanded at a time: tapping the open one collapses it,
                    // and tapping another moves the expansion there. HookFocused also collapses
                    // it.
                    val hookId = event.hook.hookId
                    val currentId = currentState.captionExpandedHookId
                    if (currentId == hookId) {
                        copy(captionExpandedHookId = null)
                    } else {
                        copy(captionExpandedHookId = hookId)
                    }
                }

                is HooksFeedEvent.LyricsLoaded -> {
                    // Puts the lyrics on every hook with the id; an id that is not in the list
                    // leaves the hooks unchanged.
                    copy(
                        hooks =
                            hooks.map { hook ->
                                if (hook.hookId == event.hookId) {
                                    hook.copy(lyrics = event.lyrics)
                                } else {
                                    hook
                                }
                            },
                    )
                }

                is HooksFeedEvent.SongPlaylistStatusChanged -> {
                    // Keeps one entry per song id, and a new status replaces the old one.
                    copy(
                        songPlaylistStatusMap =
                            (songPlaylistStatusMap + (event.songId to event.isInAnyPlaylist)).toPersistentMap(),
                    )
                }
            }
        }
    }

}
