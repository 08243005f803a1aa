package com.calvazo.android.ui.screens.onboarding.allow_notifications

import androidx.lifecycle.ViewModel

/**
 * The view model of the notifications prompt that the in-app navigation shows
 * (AllowNotificationsScreen); it takes nothing and holds nothing of its own.
 */
class AllowNotificationsViewModel : ViewModel()
