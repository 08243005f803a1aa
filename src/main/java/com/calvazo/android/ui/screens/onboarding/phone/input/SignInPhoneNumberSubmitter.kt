/*
 * Runs a sign-in code request as a suspend function object that a caller invokes with a coroutine
 * scope. It joins the selected country's dial code with the typed number and calls the auth
 * repository's sign-in. It then turns the result into a screen effect and finally clears the
 * loading flag in the view model's state.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope

class SignInPhoneNumberSubmitter(
    private val viewModel: LoginPhoneNumberViewModel,
    private val event: LoginPhoneNumberScreenEvent,
    private val onEffect: suspend (LoginPhoneNumberScreenEffect) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // State is read when this runs, so the country selected at that moment is the one used.
        val dialCode = viewModel.state.value.selectedCountry.dialCode
        val countryCode = viewModel.state.value.selectedCountry.code
        // Plain concatenation, so dial code "+44" and input "7700" give "+447700". The cast throws
        // if the event is of any other type.
        val fullPhoneNumber =
            dialCode + (event as LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent).phoneNumber
        val response = viewModel.authRepository.signInWithPhone(fullPhoneNumber, countryCode)
        // Left carries the OTP request response, Right the failure
        when (response) {
            is Either.Left -> {
                // Sign-in puts the response id in the third argument and null in the second, the
                // reverse of sign-up.
                onEffect(
                    LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully(
                        fullPhoneNumber,
                        null,
                        response.value.id
                    )
                )
            }
            is Either.Right -> {
                LoginPhoneNumberScreenEffect.OTPCodeRequestError(fullPhoneNumber).let { onEffect(it) }
            }
        }
        // Reached after either branch, as long as the repository call and onEffect return
        // normally.
        viewModel.reduce { it.copy(loading = false) }
    }
}
