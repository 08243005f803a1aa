package com.calvazo.android.ui.screens.splash

import app.mvi.BaseViewModel
import app.mvi.ScreenState
import mvi.Store
import app.mvi.StoreFactory
import app.mvi.TrackedEvent

class SplashScreenReducer(
    initialState: ScreenState,
    storeFactory: StoreFactory,
) : BaseViewModel<TrackedEvent>(
    initialState = initialState, storeFactory = storeFactory,
) {

    override suspend fun process(
        state: ScreenState,
        event: TrackedEvent,
        block: suspend Store<ScreenState, TrackedEvent>.() -> Unit,
    ): ScreenState {
        state as SplashScreenState
        // Both casts throw if given any other state or event type.
        return when (event as SplashScreenEvent) {
            SplashScreenEvent.OnUpdateDialogDismissed -> {
                // Only the dismissal flag changes; all other fields are copied as they are.
                state.copy(updateDismissed = true)
            }
        }
    }
}
