package com.calvazo.android.ui.screens.onboarding.phone.input

import app.coroutine2.PhoneAuthRepository
import app.auth.RegistrationStartState
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import phone.Country
import app.phone.PhoneUtil
import app.text.getFlagEmoji
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.Locale

/**
 * Seeds the screen with a country derived from the device locale, then turns sign-in and sign-up
 * attempts into effects while marking the state as loading.
 */
class LoginPhoneNumberViewModel(
    processorFactory: StoreFactory,
    private val authRepository: PhoneAuthRepository,
) : BaseViewModel<LoginPhoneNumberScreenState, LoginPhoneNumberScreenEvent, LoginPhoneNumberScreenEffect>(
    initialState = LoginPhoneNumberScreenState(),
    storeFactory = processorFactory,
) {

    init {
        val phoneUtil = PhoneUtil.getInstance()
        phoneUtil.supportedRegions

        // Locale country may be empty on some devices; the lookups below then fall back to
        // whatever the phone utility returns for an unknown region.
        val regionCode = Locale.getDefault().country
        val countryCode = phoneUtil.getCountryCodeForRegion(regionCode)
        val flag = regionCode.getFlagEmoji()

        // Null when no metadata exists for the region, so the country carries no example number.
        val phoneNumberExample =
            phoneUtil.getMetadataForRegion(regionCode)?.run {
                // Zeroing the national prefix changes the metadata object in place before
                // formatting the example.
                phoneUtil.formatExampleNumber(this.apply { nationalPrefixForParsing = 0 })
            }

        // Goes through dispatch rather than the initial state, so the country is applied as a
        // normal event.
        dispatch(
            LoginPhoneNumberScreenEvent.SetCountryEvent(
                Country(
                    Locale(
                        "",
                        regionCode
                    ).displayCountry,
                    regionCode,
                    "+$countryCode",
                    flag,
                    phoneNumberExample
                )
            )
        )
    }

    override suspend fun process(
        state: LoginPhoneNumberScreenState,
        event: LoginPhoneNumberScreenEvent,
        onEffect: suspend (LoginPhoneNumberScreenState, LoginPhoneNumberScreenEffect) -> Unit
    ): LoginPhoneNumberScreenState =
        when (event) {
            is LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent -> {
                // The repository call runs detached; the returned state sets loading immediately
                // and nothing here resets it when the call ends.
                viewModelScope.launch {
                    // Error and Failed both become a sign-in failure unless Failed arrives during
                    // a sign-up flow.
                    when (val result = authRepository.onStartSignInWithPhoneNumber(event.phone)) {
                        is RegistrationStartState.Error ->
                            onEffect(
                                state,
                                LoginPhoneNumberScreenEffect.OnStartSignInWithPhoneNumberFailed
                            )

                        RegistrationStartState.Failed ->
                            if (event.isSignUpFlow == true)
                                onEffect(state, LoginPhoneNumberScreenEffect.OnSignUpWithPhoneNumberFailed)
                            else
                            // not a sign up flow
                                onEffect(
                                    state,
                                    LoginPhoneNumberScreenEffect.OnStartSignInWithPhoneNumberFailed
                                )


                        RegistrationStartState.NeedsVerification ->
                            onEffect(
                                state,
                                LoginPhoneNumberScreenEffect.OnPhoneNumberVerificationIsNeeded
                            )

                        is RegistrationStartState.Success ->
                            onEffect(
                                state,
                                LoginPhoneNumberScreenEffect.OnPhoneNumberValidated(result.isNewUser)
                            )
                    }
                }
                // Effects are emitted with this pre-call state, not the loading copy.
                state.copy(
                    loading = true
                )
            }

            is LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent -> {
                viewModelScope.launch {
                    // Unlike sign-in, an Error passes its message on, while Failed sends null.
                    authRepository.onStartSignUpWithPhoneNumber(event.phone).let { result ->
                        when (result) {
                            is RegistrationStartState.Error ->
                                onEffect(
                                    state,
                                    LoginPhoneNumberScreenEffect.OnStartSignUpWithPhoneNumberFailed(
                                        result.errorMessage
                                    )
                                )

                            RegistrationStartState.Failed ->
                                onEffect(
                                    state,
                                    LoginPhoneNumberScreenEffect.OnStartSignUpWithPhoneNumberFailed(
                                        null
                                    )
                                )


                            RegistrationStartState.NeedsVerification ->
                                onEffect(
                                    state,
                                    LoginPhoneNumberScreenEffect.OnPhoneNumberVerificationIsNeeded
                                )

                            is RegistrationStartState.Success ->
                                onEffect(
                                    state,
                                    LoginPhoneNumberScreenEffect.OnPhoneNumberValidated(result.isNewUser)
                                )
                        }
                    }
                }
                state.copy(
                    loading = true
                )
            }

            is LoginPhoneNumberScreenEvent.SetCountryEvent ->
                state.copy(
                    country = event.country
                )

            is LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent ->
                state.copy(
                    phoneNumber = event.phoneNumber
                )

        }
}
