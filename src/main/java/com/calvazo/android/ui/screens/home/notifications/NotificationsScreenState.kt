/*
 * Holds the notifications screen state. By default it is loading with no item list, no follow
 * states, the hooks gate off and no info banner. The items default to null, while followStates
 * defaults to an empty list.
 */
package com.calvazo.android.ui.screens.home.notifications

import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import app.mvi.ScreenState
import app.notifications.FollowState
import app.notifications.NotificationInfoBannerState

data class NotificationsScreenState(
    val loading: Boolean = true,
    val notificationItems: List<NotificationsInner>? = null,
    val followStates: List<FollowState> = emptyList(),
    val hooksNotificationsGateEnabled: Boolean = false,
    val notificationInfoBannerState: NotificationInfoBannerState? = null,
) : ScreenState
