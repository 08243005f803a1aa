/*
 * Holds the onboarding name step's screen state and turns the screen's events into new state or
 * one-off effects. The init collector copies the session's user into state and seeds the name
 * field from it. Events pass through dispatch to process, which returns the next state. Typing
 * updates the name, skip sends an effect, and save hands the work to a separate coroutine.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEffect.SkipToNextScreenEffect
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent.OnDisplayNameInput
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent.OnSaveClicked
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent.OnSkipClicked
import kotlinx.coroutines.flow.catch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.session.config.SessionConfigRepository

class OnboardingWhatsYourNameViewModel(
    processorFactory: StoreFactory,
    val userSessionRepository: SessionConfigRepository,
    val profilesService: ProfilesService
) : BaseViewModel<OnboardingWhatsYourNameScreenState, OnboardingWhatsYourNameScreenEvent, OnboardingWhatsYourNameScreenEffect>(
    initialState = OnboardingWhatsYourNameScreenState(),
    processorFactory = processorFactory
) {

    /**
     * Each session emission overwrites displayName, so a later emission replaces text the user
     * already typed. Once catch has recorded an error the flow has ended, and further session
     * changes no longer reach the state.
     */
    init {
        userSessionRepository
            .state
            .map { sessionConfig -> sessionConfig?.user }
            // The field starts from the user's name (the first commit's UserProfileStateUpdate
            // case 3, sent by its OnboardingNameSaver), so Next without typing keeps that name.
            .onEach { user -> reduce { it.copy(user = user, displayName = user?.displayName.orEmpty()) } }
            .catch { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .launchIn(viewModelScope)
    }

    /** The screen's calls go through dispatch like any other event. */
    fun onEvent(event: OnboardingWhatsYourNameScreenEvent) = dispatch(event)

    override suspend fun process(
        currentState: OnboardingWhatsYourNameScreenState,
        event: OnboardingWhatsYourNameScreenEvent,
        sendEffect: suspend (OnboardingWhatsYourNameScreenEffect) -> Unit
    ): OnboardingWhatsYourNameScreenState {
        // Every branch yields a state: only typing changes it, and skip and save return the state
        // they were given.
        return when (event) {
            is OnDisplayNameInput -> currentState.copy(displayName = event.displayName)
            OnSkipClicked -> currentState.also {
                // sendEffect suspends, so the unchanged state is returned only after the effect
                // has been handed off.
                sendEffect(SkipToNextScreenEffect)
            }

            is OnSaveClicked -> {
                // This is null when the session has no user.
                val user = currentState.user
                // The launch lets process return at once. The continuation gets the state as it
                // was at the click, so anything typed after the click is not seen.
                viewModelScope.launch {
                    SaveDisplayNameContinuation(currentState, user, this@OnboardingWhatsYourNameViewModel, sendEffect)
                }
                currentState
            }
        }
    }
}
