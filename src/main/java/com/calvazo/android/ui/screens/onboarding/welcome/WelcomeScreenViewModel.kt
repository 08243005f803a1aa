package com.calvazo.android.ui.screens.onboarding.welcome

import androidx.media3.exoplayer.ExoPlayer
import app.mvi.BaseViewModel
import app.mvi.StoreFactory

/**
 * The first screen a logged-out user sees. [player] is the app's shared player, held so the
 * screen shares it with the rest of the app.
 */
class WelcomeScreenViewModel(
    processorFactory: StoreFactory,
    val player: ExoPlayer,
) : BaseViewModel<WelcomeScreenState, WelcomeScreenEvent, WelcomeScreenEffect>(
    WelcomeScreenState,
    processorFactory,
) {
    fun onEvent(event: WelcomeScreenEvent) = dispatch(event)

    override suspend fun process(
        currentState: WelcomeScreenState,
        event: WelcomeScreenEvent,
        emitEffect: suspend (WelcomeScreenEffect) -> Unit,
    ): WelcomeScreenState {
        when (event) {
            WelcomeScreenEvent.OnSignUpClicked -> emitEffect(WelcomeScreenEffect.OpenSignUp)
            WelcomeScreenEvent.OnLoginClicked -> emitEffect(WelcomeScreenEffect.OpenLogin)
        }
        return currentState
    }
}
