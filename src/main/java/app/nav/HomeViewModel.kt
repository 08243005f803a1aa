package app.nav

import alerts.AlertsRepository
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import app.billing.SubscriptionStatusUpdater
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.ui.screens.navigation.NavDestination
import app.navigation2.ScreenVisitResolver
import app.continuations.OnPlaylistIdDeeplink
import app.feed.FeedLocation
import app.playback.localClipData
import app.compat.StateFlowHolder
import app.continuations.Deeplink
import app.continuations.DeeplinkStore
import app.continuations.OnClipIdDeeplink
import app.continuations.OnHookIdDeeplink
import app.continuations.OnProfileIdDeeplink
import app.continuations.OpenAndroidCreateDeeplink
import app.continuations.OpenAndroidNotificationsDeeplink
import app.continuations.OpenAndroidSubscribeDeeplink
import app.core2.PreferencesHolder
import app.core2.PrefsDataStoreManager
import app.core2.ThemeMode
import errors.toThrowable
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.feed.FeedSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import mappers.toClip
import app.audio.create.CreateTask
import app.playback.MediaManager
import app.playback.PlaybackController
import queue.showPlaylist
import app.reaction.Reaction2
import app.session.config.SessionConfigRepository
import app.session.config.UserSessionConfiguration
import app.songlist.Clip
import tabs.BottomTabBarManager
import tabs.HomeTab
import tabs.TabSet
import tracking.logEvent

class HomeViewModel(
    val mediaManager: MediaManager,
    val deferredDeepLinkManager: DeeplinkStore,
    val userPrefsDataStoreManager: PrefsDataStoreManager,
    val alertsRepo: AlertsRepository,
    val analyticsManager: AnalyticsManager,
    val bottomTabBarManager: BottomTabBarManager,
    val screenVisitResolver: ScreenVisitResolver,
    val userSessionRepository: SessionConfigRepository,
    statsigManager: StatsigManager,
    billingManager: SubscriptionStatusUpdater,
    hooksFeatureGateManager: FeedSettings

) : ViewModel() {

    /**
     * Holds update signals for up to 30,000 ms (30 seconds) within the view model scope; its flow
     * is started in init.
     */
    private val debounceTimer = StateFlowHolder<Any?>(
        timeoutMillis = 30_000L, // 30 sec
        scope = viewModelScope,
        NavigationAction(this, 2)
    )
    private val refreshChannel = MutableSharedFlow<UiUpdateSignal>()
    private val pendingUrl = MutableStateFlow<String?>(null)
    /**
     * Keyed by the qualified class name of each tab's destination, so two tabs sharing a
     * destination class would keep only the last one.
     */
    val tabsByClassName: Map<String?, NavDestination.Home> =
        HomeTab.entries.associateBy({ it.destination::class.qualifiedName }, { it.destination })

    private val pendingPlaylistId = MutableStateFlow<String?>(null)
    private val pendingTab = MutableStateFlow<NavDestination?>(null)
    private val pendingPromo = MutableStateFlow<PromoContent?>(null)
    private val pendingLocalClip = MutableStateFlow<Clip?>(null)

    /**
     * The personalization type picks the tab set once, at construction; later changes to the gate
     * do not rebuild the tabs.
     */
    val activeTabs: TabSet = when (hooksFeatureGateManager.resolveLocation()) {
        FeedLocation.HooksFeed ->
            TabSet(
                primary = HomeTab.HooksFeed,
                secondary = HomeTab.Explore,
                discovery = HomeTab.Create
            )
        FeedLocation.Discovery ->
            TabSet(
                primary = HomeTab.Home,
                secondary = HomeTab.HooksFeed,
                discovery = HomeTab.Create
            )
        FeedLocation.Disabled ->
            TabSet(
                primary = HomeTab.Home,
                secondary = HomeTab.Create,
                discovery = HomeTab.Notifications
            )
    }
    /**
     * The selected tab starts as the primary tab of the chosen set; the promo type, unread
     * indicator and theme are replaced once their flows emit.
     */
    val homeState: MutableStateFlow<HomeUiState> = MutableStateFlow(
        HomeUiState(
            myUserAvatarUrl = null,
            myUserHandle = null,
            selectedTabDestination = activeTabs.primary.destination,
            promoDialogType = PromoDialogType.FreeUser,
            showingV5Dialog = false,
            isV5DialogGateEnabled = statsigManager.isEnabled(FeatureGate.SHOW_V5_PROMO_DIALOG),
            hasUnreadNotifications = false,
            themeMode = ThemeMode.SYSTEM
        )
    )

    init {
        debounceTimer.flow.launchIn(viewModelScope)
        deferredDeepLinkManager.deeplinkState.asStateFlow()
            .onEach {
                // Any deeplink state other than a pending playlist resets the pending playlist id
                // to null.
                pendingPlaylistId.value = (it as? OnPlaylistIdDeeplink)?.playlistId
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)
        userSessionRepository.state.asStateFlow()
            .onEach {
                // An anonymous session marks the profile screen as no longer visible.
                if (it?.user == null) {
                    screenVisitResolver.onScreenNoLongerVisible(NavigationScreen.Profile)
                }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        // The promo dialog type is recomputed whenever either the stored user type or the billing
        // state changes.
        combine(
            (userPrefsDataStoreManager as PreferencesHolder).dataStore.data.map { it.userType },
            billingManager.state.asStateFlow(),
            UserTypeCombine()
        )
            .onEach { promoDialogType ->
                homeState.update { it.copy(promoDialogType = promoDialogType) }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        alertsRepo.state.asStateFlow()
            .onEach { alerts ->
                homeState.update { it.copy(hasUnreadNotifications = alerts.unreadCount > 0) }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        (userPrefsDataStoreManager as PreferencesHolder).dataStore.data
            .map { ThemeMode.fromApi(it.themeVal) }
            .onEach { themeMode ->
                homeState.update { it.copy(themeMode = themeMode) }
            }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)

        // Day-zero users starting on the hooks feed may be moved to the secondary tab.
        val isHooksFeedSelected =
            activeTabs.primary.destination == NavDestination.Home.HooksFeedScreenDestination
        // A missing roles object counts as not a day-zero user.
        val isDayZeroUser = userSessionRepository.state.value?.roles?.isDayZeroUser == true
        val isProTabTesting = isHooksFeedSelected && isDayZeroUser
        // Only users who start on the hooks feed as day-zero users are checked; the stored user
        // type is read once, not observed.
        if (isProTabTesting) {
            viewModelScope.launch {
                val isPro =
                    (userPrefsDataStoreManager as PreferencesHolder).dataStore.data
                        .map { it.userType == UserType.Pro }
                        .first()
                if (isPro) {
                    // Pro users are moved to the secondary tab and their preferences are then
                    // updated.
                    homeState.update { it.copy(selectedTabDestination = activeTabs.secondary.destination) }
                    userPrefsDataStoreManager.updateUserPreferences()
                }
            }
        }
    }

    private suspend fun loadPlaylist(playlistId: String) {
        // A failed lookup is only reported; the deeplink stays stored, so it is not cleared on
        // error.
        when (val result = (mediaManager as PlaybackController).playlistService.getPlaylistById(playlistId)) {
            is Either.Left -> {
                val exception = result.value.toThrowable()
                FirebaseCrashlytics.getInstance().recordException(exception)
            }

            is Either.Right -> {
                val clips = result.value
                val playableClips = clips.playlistClips.filterNotNull().map {
                    // Reaction codes other than "L" and "D", or a missing reaction, map to no
                    // reaction.
                    val reaction = when (it.clip.clipReaction?.reactionType) {
                        "L" -> Reaction2.LIKE
                        "D" -> Reaction2.DISLIKE
                        else -> null
                    }
                    it.clip.toClip().copy(reaction = reaction)
                }
                showPlaylist(
                    playbackController = mediaManager,
                    playableClipInfoList = playableClips,
                    startFrom = playableClips.firstOrNull()
                )
                deferredDeepLinkManager.clearDeeplink()
            }
        }
    }

    fun openUrl(url: String) {
        viewModelScope.launch {
            when {
                // Empty and unrecognized URLs are ignored without reporting anything.
                url.isEmpty() -> Unit

                // This prefix check also accepts a URL with no trailing slash and id; removePrefix
                // then leaves the URL unchanged and uses it as the id. For example,
                // "/app/share/playlist/abc" gives "abc".
                url.startsWith("/app/share/playlist") -> {
                    val playlistId = url.removePrefix("/app/share/playlist/")
                    loadPlaylist(playlistId)
                }

                // Any path starting with "/app/song" is handed to the media manager, which
                // resolves the clip.
                url.startsWith("/app/song") -> {
                    when (val result = mediaManager.localClipData(url)) {
                        is Either.Left -> {
                            val exception = result.value.toThrowable()
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        }

                        is Either.Right -> {
                            LocalClipDataHandler(viewModel = this@HomeViewModel)(result.value)

                        }
                    }
                }

                else -> Unit
            }

        }
    }


    fun selectTab(navDestination: NavDestination.Home) {
        homeState.update {
            // Tapping the tab that is already selected leaves the state unchanged and runs that
            // destination's click listener instead.
            if (it.selectedTabDestination != navDestination)
                it.copy(
                    selectedTabDestination = navDestination
                )
            else {
                // The listener is launched rather than called here, because update may retry this
                // block and must not suspend.
                viewModelScope.launch {
                    navDestination.onClickListener()
                }
                it
            }
        }
        // Navigation and tracking run on every tap, even when the tab is already selected.
        bottomTabBarManager.navigationHost.navigate(navDestination)
        trackTabTapped(navDestination)
    }

    // What the home shell (HomeHost, HomeNavHostContent) reads and calls.

    /** The bar's tabs in slot order. */
    val tabSet: TabSet get() = activeTabs

    /** The shell's one-shot events (handleHomeEvent). */
    val events = HomeEventChannel()

    /** Destinations for the home tabs' controller, the logged-in controller, and the shell's redirects. */
    val homeNavigation = MutableSharedFlow<NavDestination>(extraBufferCapacity = 1)
    val loggedInNavigation = MutableSharedFlow<NavDestination>(extraBufferCapacity = 1)
    val createRedirects = MutableSharedFlow<Pair<String?, CreateTask?>>(extraBufferCapacity = 1)
    val billingRedirects = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val playerRedirects = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * A tap on a bar tab. The unread dot of the notifications tab is the alerts repository's
     * count, which the notifications screen clears as it marks them read; so the flag changes nothing
     * here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onTabClick(tab: HomeTab, isNotificationTab: Boolean) {
        selectTab(tab.destination)
    }

    /**
     * The home tabs' controller moved: a tab's own route (its class name, as type-safe routes
     * report it) becomes the selected tab, so back and in-screen navigation keep the bar in step;
     * the visit is tracked (as NavDestinationListener kind 5 does).
     */
    fun onDestinationChanged(route: String?) {
        val tab = tabsByClassName[route]
        if (tab != null) {
            homeState.update { if (it.selectedTabDestination == tab) it else it.copy(selectedTabDestination = tab) }
        }
        screenVisitResolver.toScreenName(route)?.let { (analyticsManager as AnalyticsTracker).trackScreenVisit(it) }
    }

    fun refresh() {
        viewModelScope.launch {
            refreshChannel.emit(UiUpdateSignal.RefreshTrigger)
        }
    }

    fun trackTabTapped(navDestination: NavDestination) {
        val eventName = ActionName.TabTapped.value
        val screenName = "HomeScreenNavGraph"
        val details: Map<String, String> = buildMap {
            val tabName = HomeTab.entries.firstOrNull {
                it.destination == navDestination
            }?.analyticsName ?: (navDestination as? NavDestination.Create)?.let { "create" }
            if (tabName != null) {
                put("tab_name", tabName)
            }
        }
        val paramsJson = Json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            details
        )
        logEvent(analyticsManager, eventName, screenName, paramsJson = paramsJson)
    }

    /**
     * The logged-in destination last opened from the shell outside its tabs (the create graph,
     * app.home.NavUpAction); null until one is opened.
     */
    val currentDestination = MutableStateFlow<NavDestination?>(null)

    fun updateCurrentDestination(destination: NavDestination) {
        currentDestination.value = destination
    }

    /** Shell events sent from the view model's coroutines (EmitHomeTabContinuation); they reach [events]. */
    val reloadFlow = MutableSharedFlow<HomeEvent>()

    /**
     * A tap on the tab already selected (selectTab launches this) reloads it: the shell's
     * HomeTabNavigationHandler restarts the tab, or hands the hooks feed its re-tap. The same body
     * as the first commit's emitHomeTab (EmitHomeTabContinuation), which is private to its file.
     */
    private suspend fun NavDestination.Home.onClickListener() = reloadFlow.emit(ReloadDestination(this))

    init {
        reloadFlow.onEach { events.post(it) }.launchIn(viewModelScope)
        // The signed-in user's handle and avatar (the profile tab's icon and route) follow the session.
        userSessionRepository.state
            .filterNotNull()
            .onEach { ProfileStateUpdater(this).update(it) }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)
        // After the redirect flows above exist: a deep link waiting in the store (MainActivity ->
        // DeepLinkViewModel -> DeeplinkStore) is opened by the shell once it is signed in.
        deferredDeepLinkManager.deeplinkState
            .onEach { openDeeplink(it) }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Routes one stored deep link the way the first commit's ActionCollector (app/nav, pending)
     * routes its deep link actions: a playlist from an internal source opens in the home tabs, one
     * from outside is played (loadPlaylist clears it once loaded); a song is played and the player
     * shown; a hook opens the single hook screen; a profile opens in the home tabs; create,
     * notifications and subscribe links open those. The store is cleared afterwards, so the link is not replayed.
     */
    private suspend fun openDeeplink(deeplink: Deeplink) {
        when (deeplink) {
            is OnPlaylistIdDeeplink ->
                if (deeplink.fromInternalSource) {
                    events.post(RedirectToPlaylist(playlistId = deeplink.playlistId))
                } else {
                    loadPlaylist(deeplink.playlistId)
                    return
                }

            is OnClipIdDeeplink ->
                when (val result = mediaManager.localClipData("/app/song/" + deeplink.clipId.value)) {
                    is Either.Left -> FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
                    is Either.Right -> {
                        LocalClipDataHandler(viewModel = this)(result.value)
                        playerRedirects.sendToShell(Unit)
                    }
                }

            is OnHookIdDeeplink -> loggedInNavigation.sendToShell(
                NavDestination.LoggedInNav.HooksSingleDestination(
                    hookId = deeplink.hookId.value,
                    showCommentBottomSheet = deeplink.commentId != null,
                )
            )

            OpenAndroidCreateDeeplink -> createRedirects.sendToShell(null to null)
            OpenAndroidNotificationsDeeplink -> homeNavigation.sendToShell(NavDestination.Home.NotificationScreenDestination)
            OpenAndroidSubscribeDeeplink -> billingRedirects.sendToShell(Unit)
            // As the first commit's ProfileRouteCollector opens a pending profile: not as self.
            is OnProfileIdDeeplink -> homeNavigation.sendToShell(
                NavDestination.Profile.ProfileNavGraphDestination(deeplink.userHandle.handle, false)
            )
            // Nothing waits, or the sign-in flow's own link (SessionViewModel handles it).
            else -> return
        }
        deferredDeepLinkManager.clearDeeplink()
    }

    /** The redirect flows keep nothing without a collector: wait for the shell to collect first. */
    private suspend fun <T> MutableSharedFlow<T>.sendToShell(value: T) {
        subscriptionCount.first { it > 0 }
        emit(value)
    }
}
