/*
 * Runs the SMS-code step of phone onboarding. The route gives an optional sign-up id and an
 * optional sign-in id, and a submitted code goes to the verify call for each id that is set.
 * Typing a code only updates state. Submitting sets loading and starts the network work in
 * viewModelScope, so process returns before any result. On success the created session is passed
 * to authManager, session configuration is fetched again, and then an effect is emitted. On
 * failure the error is recorded, loading is cleared and a dialog is shown.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.auth.clerk.AuthManager
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.session.config.SessionConfigRepository

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError

import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.TopLevelErrorManager

import errors.toThrowable

import ui.model2.StringResource

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.ui.screens.navigation.NavDestination

import kotlinx.coroutines.launch

class ValidatePhoneNumberViewModel(
    savedStateHandle: SavedStateHandle,
    processorFactory: StoreFactory,
    private val clerkService: ClerkService,
    private val authManager: AuthManager,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val userSessionRepository: SessionConfigRepository
) : BaseViewModel<LoginValidatePhoneNumberScreenState, LoginValidatePhoneNumberScreenEvent, LoginValidatePhoneNumberScreenEffect>(
    LoginValidatePhoneNumberScreenState(),
    processorFactory,
) {
    /**
     * Both ids are read from the same route object, and either may be null. The submit handler
     * runs a separate block for each id that is non-null.
     */
    private val signUpId =
        savedStateHandle.toRoute<NavDestination.Landing.ValidatePhoneNumberDestination>().signUpId

    private val signInId =
        savedStateHandle.toRoute<NavDestination.Landing.ValidatePhoneNumberDestination>().signInId

    override suspend fun process(
        currentState: LoginValidatePhoneNumberScreenState,
        currentEvent: LoginValidatePhoneNumberScreenEvent,
        effectSink: suspend (LoginValidatePhoneNumberScreenEffect) -> Unit
    ): LoginValidatePhoneNumberScreenState {
        when (currentEvent) {
            is LoginValidatePhoneNumberScreenEvent.OnVerificationCodeEnteredEvent -> {
                return currentState.copy(smsCode = currentEvent.verificationCode)
            }
            is LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted -> {
                // The work is launched so process can return the loading state at once. The result
                // reaches the screen later through effectSink or reduce, never through the
                // returned state. The code sent is the one carried by the event, not
                // currentState.smsCode.
                viewModelScope.launch {
                    signUpId?.let { id ->
                        val response =
                            clerkService.attemptVerifyPhoneSignUp(id, currentEvent.verificationCode)
                        // If both ids are set and sign-up succeeds, the sign-in block below still
                        // runs with the same code.
                        when (response) {
                            is Either.Left -> {
                                response.value.handleCallError()
                                // Returning from launch after a sign-up failure skips the sign-in
                                // block as well. The sign-in failure branch needs no return
                                // because nothing follows it.
                                return@launch
                            }
                            is Either.Right -> {
                                val sessionId = response.value.response.createdSessionId
                                // createdSessionId comes from the verify response. The effect is
                                // emitted only after both this update and the configuration fetch
                                // have finished.
                                authManager.updatePhoneNumber(sessionId)
                                // Refresh the user session once the code is verified.
                                userSessionRepository.fetchConfiguration()
                                // true marks that the sign-up path succeeded.
                                effectSink(
                                    LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated(
                                        true
                                    )
                                )
                            }
                        }
                    }
                    signInId?.let { id ->
                        val response =
                            clerkService.attemptVerifyPhoneSignIn(id, currentEvent.verificationCode)
                        when (response) {
                            is Either.Left -> response.value.handleCallError()
                            is Either.Right -> {
                                val sessionId = response.value.response.createdSessionId
                                authManager.updatePhoneNumber(sessionId)
                                // Refresh the user session once the code is verified.
                                userSessionRepository.fetchConfiguration()
                                // false marks that the sign-in path succeeded.
                                effectSink(
                                    LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated(
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
                // loading stays true until handleCallError resets it. The success paths do not
                // clear it here.
                return currentState.copy(loading = true)
            }
        }
    }

    /**
     * Written as an extension on CallError so both branches can call it on response.value. reduce
     * is used because this runs after process has already returned. The dialog offers a single
     * default-type button.
     */
    private suspend fun CallError.handleCallError() {
        FirebaseCrashlytics.getInstance().recordException(toThrowable())
        reduce { it.copy(loading = false) }
        topLevelErrorManager.collect(
            DialogSpec(
                title = StringResource(2131886611),
                body = StringResource(2131886264),
                buttons = listOf(
                    Button(
                        StringResource(2131886929),
                        type = ButtonType.DEFAULT
                    )
                )
            )
        )
    }
}
