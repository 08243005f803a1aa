/*
 * Holds splash screen state and folds user events into it. Config results reach the state through
 * separate extension functions that call reduce and sendEffect.
 */
package com.calvazo.android.ui.screens.splash

import app.mvi.BaseViewModel
import app.mvi.StoreFactory

class SplashScreenReducer(
    initialState: SplashScreenState,
    storeFactory: StoreFactory,
) : BaseViewModel<SplashScreenState, SplashScreenEvent, SplashScreenEffect>(
    initialState = initialState, processorFactory = storeFactory,
) {

    override suspend fun process(
        state: SplashScreenState,
        event: SplashScreenEvent,
        block: suspend (SplashScreenEffect) -> Unit,
    ): SplashScreenState {
        return when (event) {
            SplashScreenEvent.OnUpdateDialogDismissed -> {
                // Dismissal only flips the flag; no effect is sent through block, so navigation is
                // not triggered from here.
                state.copy(updateDismissed = true)
            }
        }
    }
}
