/*
 * Keeps the handle screen's state and turns each event into new state through process, starting
 * from a default state. On creation it subscribes to the session config and dispatches each user
 * it receives, so the field follows the stored handle. Saving runs in viewModelScope and sets
 * loading, which the save routine clears later. Skip is passed straight out as an effect.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.session.config.SessionConfigRepository
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import flow.TopLevelErrorManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OnboardingUsernameHandleViewModel(
    processorFactory: StoreFactory,
    val userSessionRepository: SessionConfigRepository,
    val profilesService: ProfilesService,
    val topLevelErrorManager: TopLevelErrorManager,
) : BaseViewModel<OnboardingUsernameHandleScreenState, OnboardingUsernameHandleScreenEvent, OnboardingUsernameHandleScreenEffect>(OnboardingUsernameHandleScreenState(), processorFactory) {

    init {
        // Null configs are dropped. Each remaining emission replaces both the user and the handle,
        // so a config update overwrites any text typed so far.
        userSessionRepository.state
            .filterNotNull()
            .map { it.user }
            .onEach { dispatch(OnboardingUsernameHandleScreenEvent.OnUserUpdated(it)) }
            .launchIn(viewModelScope)
    }

    override suspend fun process(
        state: OnboardingUsernameHandleScreenState,
        event: OnboardingUsernameHandleScreenEvent,
        effects: suspend (OnboardingUsernameHandleScreenEffect) -> Unit
    ): OnboardingUsernameHandleScreenState = when (event) {
        is OnboardingUsernameHandleScreenEvent.OnHandleInput -> {
            state.copy(userHandle = event.handle)
        }

        is OnboardingUsernameHandleScreenEvent.OnSaveClicked -> run {
            val user = state.user
            // The save is launched rather than awaited, so process returns at once with loading =
            // true. The user is read from the state at the time of the click.
            viewModelScope.launch { saveUsernameHandle(user, event, this@OnboardingUsernameHandleViewModel, effects) }
            state.copy(loading = true)
        }

        is OnboardingUsernameHandleScreenEvent.OnSkipClicked -> {
            effects(OnboardingUsernameHandleScreenEffect.OnSkipClicked)
            state
        }

        is OnboardingUsernameHandleScreenEvent.OnUserUpdated -> {
            val user = event.user
            // A null user or a null handle clears the field to "".
            state.copy(userHandle = user?.handle ?: "", user = user)
        }
    }
}
