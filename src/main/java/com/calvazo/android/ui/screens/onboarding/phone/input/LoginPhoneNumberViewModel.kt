/*
 * Holds the phone-number entry screen's state and turns screen events into new states. On creation
 * it reads the device locale's region and uses libphonenumber to get its dial code, flag and a
 * nationally formatted example number, then dispatches a SetCountryEvent for it. The public
 * methods wrap input in events and pass them to dispatch, and process then applies each event to
 * the current state. Sign-in and sign-up events start a submitter coroutine in viewModelScope that
 * reaches the repository through this view model and reports through onEffect, while the returned
 * state only turns loading on.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import app.coroutine2.PhoneAuthRepository
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import phone.Country
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.text.getFlagEmoji
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.Locale

class LoginPhoneNumberViewModel(
    processorFactory: StoreFactory,
    internal val authRepository: PhoneAuthRepository,
) : BaseViewModel<LoginPhoneNumberScreenState, LoginPhoneNumberScreenEvent, LoginPhoneNumberScreenEffect>(
    initialState = LoginPhoneNumberScreenState(),
    processorFactory = processorFactory,
) {

    init {
        val phoneUtil = PhoneNumberUtil.getInstance()
        phoneUtil.supportedRegions

        val regionCode = Locale.getDefault().country
        // Returns 0 when libphonenumber does not know the region, for example when the locale has
        // no country set, which is the case the check below relies on.
        val countryCode = phoneUtil.getCountryCodeForRegion(regionCode)
        val flag = regionCode.getFlagEmoji()

        // This is null when the library has no example for the region, and the Country then
        // carries a null example.
        val phoneNumberExample =
            phoneUtil.getExampleNumber(regionCode)?.let {
                phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            }

        // Goes through dispatch rather than the initial state, so the country is applied as a
        // normal event. Skipped when the region has no dial code, keeping the default country.
        if (countryCode != 0) dispatch(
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

    /** The screen's calls: each goes through dispatch like any other event. */
    fun onEvent(event: LoginPhoneNumberScreenEvent) = dispatch(event)

    fun onPhoneNumberChanged(phoneNumber: String) =
        dispatch(LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent(phoneNumber))

    fun onCountrySelected(country: Country) = dispatch(LoginPhoneNumberScreenEvent.SetCountryEvent(country))

    /**
     * Called with the current state for each dispatched event. The returned copy becomes the new
     * state, and fields the event does not touch carry over unchanged.
     */
    override suspend fun process(
        state: LoginPhoneNumberScreenState,
        event: LoginPhoneNumberScreenEvent,
        onEffect: suspend (LoginPhoneNumberScreenEffect) -> Unit
    ): LoginPhoneNumberScreenState =
        when (event) {
            is LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent -> {
                // The request runs detached; the submitter clears loading once a response arrives.
                viewModelScope.launch { SignInPhoneNumberSubmitter(this@LoginPhoneNumberViewModel, event, onEffect)(this) }
                state.copy(
                    loading = true
                )
            }

            is LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent -> {
                viewModelScope.launch { SignUpPhoneNumberSubmitter(this@LoginPhoneNumberViewModel, event, onEffect)(this) }
                state.copy(
                    loading = true
                )
            }

            is LoginPhoneNumberScreenEvent.SetCountryEvent ->
                state.copy(
                    selectedCountry = event.country
                )

            is LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent ->
                state.copy(
                    phoneNumber = event.phoneNumber
                )

        }
}
