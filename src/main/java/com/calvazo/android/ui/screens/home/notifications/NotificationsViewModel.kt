/*
 * Runs the notifications screen. At startup it subscribes to the alerts repository's flow, which
 * feeds follow-state refreshes, and launches a load and a remote banner-config read. UI and
 * internal events pass through dispatch into process. Process returns the next state and starts
 * side work in viewModelScope. Flow failures become ReduceException events, which process sends to
 * Crashlytics. A dismissed banner's id is saved in prefs, and loadBannerContent checks that saved
 * set before showing a banner.
 */
package com.calvazo.android.ui.screens.home.notifications

import alerts.AlertsRepository
import app.analytics.AnalyticsManager
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import app.feed.FeedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.mvi.TrackedEffect
import app.notifications.FollowState
import app.notifications.NotificationInfoBannerState
import app.playback.MediaManager
import app.core2.PrefsDataStoreManager
import app.statsig.ConfigName
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import tracking.logEvent
import identifiers.Id
import com.google.firebase.crashlytics.FirebaseCrashlytics
import mappers.toClip

/**
 * The hooks gate is read once, when the view model is built, and stored in the initial state;
 * later changes to the gate are not picked up.
 */
class NotificationsViewModel(
    processorFactory: StoreFactory,
    val alertsRepository: AlertsRepository,
    val profilesService: ProfilesService,
    val mediaManager: MediaManager,
    private val analyticsManager: AnalyticsManager,
    statsigManager: StatsigManager,
    hooksFeatureGateManager: FeedSettings,
    private val prefsDataStoreManager: PrefsDataStoreManager,
) : BaseViewModel<NotificationsScreenState, NotificationsScreenEvent, NotificationsScreenEffect>(
        NotificationsScreenState(hooksNotificationsGateEnabled = statsigManager.isEnabled(FeatureGate.HOOKS_INAPP_NOTIFICATIONS)),
        processorFactory,
    ) {
    init {
        // flowOn moves the upstream collection onto Dispatchers.IO. Because catch ends the flow, a
        // single error stops all later follow-state refreshes for this view model.
        alertsRepository.alertsFlow.onEach { followStates ->
            refreshFollowStates(followStates)
        }.catch { e ->
            dispatch(Internal.ReduceException("alertHelper.alertsFlow", e))
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        viewModelScope.launch {
            alertsRepository.load()
        }

        viewModelScope.launch {
            loadBannerContent(statsigManager)
        }
    }

    fun onEvent(event: NotificationsScreenEvent) = dispatch(event)

    fun updateState(update: (NotificationsScreenState) -> NotificationsScreenState) = reduce(update)

    /**
     * This does the same thing as updateState but takes a receiver lambda, so setState { copy(x =
     * y) } equals updateState { it.copy(x = y) }.
     */
    fun setState(update: NotificationsScreenState.() -> NotificationsScreenState) = reduce { it.update() }

    /**
     * A new FollowStatesRefreshEffect is built around this view model on every call.
     */
    suspend fun refreshFollowStates(result: app.notifications.NotificationsResponse) = app.notifications.FollowStatesRefreshEffect(this)(result)

    /** Marks the given notifications read. */
    fun markNotificationsAsRead(idList: List<String>) {
        viewModelScope.launch { alertsRepository.markAsRead(idList) }
    }

    private suspend fun loadBannerContent(statsigManager: StatsigManager) {
        // Every lookup below returns early without dispatching, so the banner stays hidden when
        // any field is missing or has the wrong shape. For example, if title_text has no "text"
        // key, no banner is shown.
        val android = statsigManager.getConfig(ConfigName.NOTIFICATIONS_BANNER_CONFIG).getDictionary("android", null) ?: return
        val id = android["id"]?.toString() ?: return
        // ids of banners the user has already dismissed
        val dismissed = prefsDataStoreManager.stringSet.first()
        // An id that was saved by DismissNotificationBannerContent stops the banner before any
        // text is read.
        if (id in dismissed) return
        val tagText = (android["tag"] as? Map<*, *>)?.get("text")?.toString() ?: return
        val titleText = (android["title_text"] as? Map<*, *>)?.get("text")?.toString() ?: return
        val subText = (android["subtitle_text"] as? Map<*, *>)?.get("text")?.toString() ?: return
        dispatch(Internal.UpdateNotificationBannerContent(Id(id), tagText, titleText, subText))
    }

    override suspend fun process(
        state: NotificationsScreenState,
        event: NotificationsScreenEvent,
        emitEffect: suspend (NotificationsScreenEffect) -> Unit,
    ): NotificationsScreenState =
        when (event) {
            is NotificationsScreenEvent.OnFollowClicked -> {
                // The follow runs in the background while the state switches to following at once.
                // The action's result is never written back here.
                viewModelScope.launch {
                    FollowArtistAction(event, this@NotificationsViewModel)
                }

                state.copy(
                    followStates =
                        state.followStates.map {
                            // Each entry whose handle matches is replaced. If no handle matches,
                            // the list comes back with the same contents.
                            if (it.handle == event.followHandle) {
                                FollowState(it.handle, isFollowing = true)
                            } else {
                                it
                            }
                        },
                )
            }

            is NotificationsScreenEvent.OnSongClicked -> {
                // Every click starts another collection in viewModelScope. A clip whose response
                // body is null is passed on as null.
                mediaManager
                    .observeClip(event.clipId.value)
                    .onEach {
                        // playSong runs on every emission of the observed clip, not only the
                        // first; errors end collection and are reported.
                        PlaySongAction(it.body()?.toClip(), event, this@NotificationsViewModel)
                    }.catch { e ->
                        dispatch(Internal.ReduceException("mediaManager.observeClip", e))
                    }.launchIn(viewModelScope)
                state
            }

            is NotificationsScreenEvent.OnAcceptNotificationsBanner -> {
                // This only logs the event; the state is unchanged.
                analyticsManager.logEvent("accept_notifications_banner", "Notifications")
                state
            }

            is NotificationsScreenEvent.OnHookClicked -> {
                // This event is accepted but changes nothing.
                state
            }

            NotificationsScreenEvent.DismissNotificationBannerContent -> {
                // If no banner is shown, nothing is saved and the state is returned as it is.
                // Otherwise the id is saved so that the next loadBannerContent skips it.
                state.notificationInfoBannerState?.let {
                    prefsDataStoreManager.addValue(it.id.value)
                    state.copy(notificationInfoBannerState = null)
                } ?: state
            }

            is Internal.ReduceException -> {
                FirebaseCrashlytics.getInstance().recordException(event.exception)
                state
            }

            is Internal.UpdateNotificationBannerContent -> {
                // Replaces any banner already in the state.
                state.copy(
                    notificationInfoBannerState =
                        NotificationInfoBannerState(
                            id = event.id,
                            pillText = event.pillText,
                            headerText = event.headerText,
                            bodyText = event.bodyText,
                        ),
                )
            }
        }
}
