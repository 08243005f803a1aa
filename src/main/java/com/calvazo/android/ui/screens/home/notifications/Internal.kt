package com.calvazo.android.ui.screens.home.notifications

import identifiers.Id

/**
 * Being a NotificationsScreenEvent, these pass through the same processing and analytics tracking
 * as user events.
 */
sealed class Internal : NotificationsScreenEvent() {
    data class UpdateNotificationBannerContent(
        val id: Id,
        val pillText: String,
        val headerText: String,
        val bodyText: String,
    ) : Internal()

    /** A flow the screen reads failed; where it failed is named for the report. */
    data class ReduceException(val source: String, val exception: Throwable) : Internal()
}
