package com.calvazo.android.ui.screens.onboarding.whats_your_name

import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEffect.SaveNameEffect
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEffect.ShowSnackbar
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEffect.SkipToNextScreenEffect
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent.OnDisplayNameInput
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent.OnSaveClicked
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent.OnSkipClicked
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.session.config.SessionConfigRepository

class OnboardingWhatsYourNameViewModel(
    processorFactory: StoreFactory,
    private val userSessionRepository: SessionConfigRepository,
    private val profilesService: ProfilesService
) : BaseViewModel<OnboardingWhatsYourNameScreenState, OnboardingWhatsYourNameScreenEvent, OnboardingWhatsYourNameScreenEffect>(
    initialState = OnboardingWhatsYourNameScreenState(),
    processorFactory = processorFactory
) {

    init {
        userSessionRepository
            .sessionConfig()
            .flatMapMerge { sessionConfig -> sessionConfig.user }
            .onEach { user -> setState { copy(user = user) } }
            .catch { error -> handleError(error) }
            .launchIn(viewModelScope)
    }

    override suspend fun reduceWithEvent(
        currentState: OnboardingWhatsYourNameScreenState,
        event: OnboardingWhatsYourNameScreenEvent,
        sendEffect: suspend (OnboardingWhatsYourNameScreenEffect) -> Unit
    ): OnboardingWhatsYourNameScreenState {
        return when (event) {
            is OnDisplayNameInput -> currentState.copy(displayName = event.displayName)
            // Skipping keeps the typed display name and only emits the navigation effect.
            OnSkipClicked -> currentState.also {
                sendEffect(SkipToNextScreenEffect)
            }

            OnSaveClicked -> {
                val user = currentState.user
                // The user is read before launching so the save uses the user present at click
                // time, not one set later by the session flow.
                viewModelScope.launch {
                    // A null user is routed through mustNotBeNull instead of saving.
                    mustNotBeNull("OnSaveClicked", this@OnboardingWhatsYourNameViewModel) {
                        user
                    }.saveDisplayName(
                        displayName = currentState.displayName,
                        saveDisplayName = profilesService::updateDisplayName,
                        resultMessage = { message ->
                            sendEffect(ShowSnackbar(message))
                        },
                        onSuccess = {
                            sendEffect(SaveNameEffect)
                        }
                    )
                }
                // State is returned unchanged at once; the save runs in its own coroutine and
                // reports back only through effects.
                currentState
            }
        }
    }
}
