/*
 * Lists the actions the notifications screen reports, each tracked under the screen name and kept
 * for analytics unless a subclass passes false; the ones declared here keep the default, and song
 * clicks enable playback unless told otherwise.
 */
package com.calvazo.android.ui.screens.home.notifications

import app.mvi.TrackedEvent
import identifiers.Id

sealed class NotificationsScreenEvent(
    keepEventForAnalytics: Boolean = true,
) : TrackedEvent(screen = EventName, keepEventForAnalytics = keepEventForAnalytics) {

    companion object {
        private const val EventName = "Notifications"
    }

    data object OnAcceptNotificationsBanner : NotificationsScreenEvent()

    data class OnFollowClicked(val followHandle: String) : NotificationsScreenEvent()

    data class OnHookClicked(val hookId: Id) : NotificationsScreenEvent()

    data object DismissNotificationBannerContent : NotificationsScreenEvent()

    data class OnSongClicked(
        val clipId: Id,
        val enablePlayback: Boolean? = true,
    ) : NotificationsScreenEvent()
}
