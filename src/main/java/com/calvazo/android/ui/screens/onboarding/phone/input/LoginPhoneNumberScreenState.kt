/*
 * Immutable state of the phone-number screen, which by default is not loading, has an empty number
 * and has a preset Country.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import phone.Country
import app.mvi.ScreenState

data class LoginPhoneNumberScreenState(
    val loading: Boolean = false,
    val phoneNumber: String = "",
    val selectedCountry: Country = Country("United States", "US", "+1", "\ud83c\uddfa\ud83c\uddf8", null),
) : ScreenState
