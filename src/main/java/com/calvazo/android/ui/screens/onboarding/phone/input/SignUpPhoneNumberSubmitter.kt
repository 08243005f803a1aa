/*
 * Runs a sign-up code request, shaped like the sign-in submitter: a suspend function object
 * invoked with a coroutine scope. It prefixes the typed number with the selected dial code and
 * calls the repository's sign-up. PhoneNumberAlreadyExists is sent whenever FormIdentifierExists
 * shows up, whether in a successful response's error list or as the failure value itself. Other
 * failures become an error effect carrying the full number, and loading is cleared at the end.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import arrow.core.Either
import app.coroutine2.FormIdentifierExists
import kotlinx.coroutines.CoroutineScope

class SignUpPhoneNumberSubmitter(
    private val viewModel: LoginPhoneNumberViewModel,
    private val event: LoginPhoneNumberScreenEvent,
    private val onEffect: suspend (LoginPhoneNumberScreenEffect) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialCode = viewModel.state.value.selectedCountry.dialCode
        val countryCode = viewModel.state.value.selectedCountry.code
        // The cast needs the sign-up event type, so a sign-in event here throws.
        val fullPhoneNumber =
            dialCode + (event as LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent).phoneNumber
        val response = viewModel.authRepository.signUpWithPhone(fullPhoneNumber, countryCode)
        // Left carries the OTP request response, Right the failure
        when (response) {
            is Either.Left -> {
                // A response on the success side can still list errors. Only FormIdentifierExists
                // is checked, and any other listed error still counts as success.
                if (FormIdentifierExists in response.value.errors) {
                    onEffect(LoginPhoneNumberScreenEffect.PhoneNumberAlreadyExists)
                } else {
                    // Here the id goes in the second argument and the third is null.
                    onEffect(
                        LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully(
                            fullPhoneNumber,
                            response.value.id,
                            null
                        )
                    )
                }
            }
            is Either.Right -> {
                // A type check on the failure value decides between the already-exists effect and
                // a generic request error.
                when (response.value) {
                    is FormIdentifierExists -> {
                        onEffect(LoginPhoneNumberScreenEffect.PhoneNumberAlreadyExists)
                    }
                    else -> {
                        LoginPhoneNumberScreenEffect.OTPCodeRequestError(fullPhoneNumber).let { onEffect(it) }
                    }
                }
            }
        }
        // Clears loading whichever effect was sent, provided nothing above threw.
        viewModel.reduce { it.copy(loading = false) }
    }
}
