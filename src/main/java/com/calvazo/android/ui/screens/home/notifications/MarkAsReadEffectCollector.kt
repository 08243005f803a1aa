/*
 * Receives screen effects and passes the id list of each MarkNotificationsAsRead effect on to the
 * view model's markNotificationsAsRead.
 */
package com.calvazo.android.ui.screens.home.notifications

import kotlinx.coroutines.flow.FlowCollector

class MarkAsReadEffectCollector(
    private val viewModel: NotificationsViewModel,
) : FlowCollector<NotificationsScreenEffect> {
    override suspend fun emit(value: NotificationsScreenEffect) {
        when (value) {
            is NotificationsScreenEffect.MarkNotificationsAsRead -> {
                viewModel.markNotificationsAsRead(
                    idList = value.idList,
                )
            }
        }
    }
}
