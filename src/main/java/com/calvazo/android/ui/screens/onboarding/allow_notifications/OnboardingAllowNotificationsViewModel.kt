package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.mvi.BaseViewModel
import app.mvi.StoreFactory

/**
 * The allow-notifications step: the allow button asks for the permission, and the answer ends the
 * step, granted or not (the skip action ends it without asking).
 */
class OnboardingAllowNotificationsViewModel(
    initialState: OnboardingAllowNotificationsScreenState,
    processorFactory: StoreFactory,
) : BaseViewModel<OnboardingAllowNotificationsScreenState, OnboardingAllowNotificationsScreenEvent, OnboardingAllowNotificationsScreenEffect>(
    initialState,
    processorFactory,
) {
    override suspend fun process(
        state: OnboardingAllowNotificationsScreenState,
        event: OnboardingAllowNotificationsScreenEvent,
        effects: suspend (OnboardingAllowNotificationsScreenEffect) -> Unit,
    ): OnboardingAllowNotificationsScreenState {
        when (event) {
            OnboardingAllowNotificationsScreenEvent.RequestNotificationPermission ->
                effects(OnboardingAllowNotificationsScreenEffect.LaunchNotificationPermissionRequest)
            is OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult ->
                effects(OnboardingAllowNotificationsScreenEffect.NotificationPermissionAnswered(event.granted))
        }
        return state
    }
}
