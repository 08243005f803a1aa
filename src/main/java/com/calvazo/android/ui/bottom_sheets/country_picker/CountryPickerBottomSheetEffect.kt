/*
 * Defines the one-time output the country picker emits when the user picks a country.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker

import phone.Country
import app.mvi.TrackedEffect

sealed class CountryPickerBottomSheetEffect : TrackedEffect(screen = "CountryPicker") {
    data class OnCountrySelected(
        val country: Country,
    ) : CountryPickerBottomSheetEffect()
}
