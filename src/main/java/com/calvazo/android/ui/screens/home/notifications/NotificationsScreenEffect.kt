/*
 * Defines the notifications screen's effect for marking the listed notification ids as read,
 * tagged with the screen name.
 */
package com.calvazo.android.ui.screens.home.notifications

import app.mvi.TrackedEffect

sealed class NotificationsScreenEffect : TrackedEffect(screen = EffectName) {
    companion object {
        private const val EffectName = "Notifications"
    }
    data class MarkNotificationsAsRead(val idList: List<String>) : NotificationsScreenEffect()
}
