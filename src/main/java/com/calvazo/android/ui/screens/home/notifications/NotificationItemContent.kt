package com.calvazo.android.ui.screens.home.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.InfoBanner
import app.notifications.NotificationInfoBannerState

@Composable
internal fun LazyItemScope.NotificationItemContent(
    viewModel: NotificationsViewModel,
    infoBannerState: NotificationInfoBannerState,
) {
    // Keyed on the view model, so the same click lambda is reused across recompositions until the
    // view model changes.
    val onClick = remember(viewModel) {
        {
            // The first commit's dismiss (app/tasks/SwitchTask case 2): the view model keeps the
            // banner's id so it stays dismissed, and clears it from the screen.
            viewModel.onEvent(NotificationsScreenEvent.DismissNotificationBannerContent)
        }
    }
    InfoBanner(
        onClick = onClick,
        pillText = infoBannerState.pillText,
        headerText = infoBannerState.headerText,
        bodyText = infoBannerState.bodyText,
    )
}
