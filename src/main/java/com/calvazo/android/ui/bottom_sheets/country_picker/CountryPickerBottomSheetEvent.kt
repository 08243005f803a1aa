/*
 * Lists the inputs the country picker reducer handles: a country tap and a changed search query.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker

import phone.Country
import app.mvi.TrackedEvent

sealed class CountryPickerBottomSheetEvent(
    keepEventForAnalytics: Boolean = true,
) : TrackedEvent(screen = "CountryPicker", keepEventForAnalytics = keepEventForAnalytics) {
    data class OnCountrySelected(
        val country: Country,
    ) : CountryPickerBottomSheetEvent()

    /**
     * Query changes pass keepEventForAnalytics as false, unlike selection.
     */
    data class OnSearchQueryChanged(
        val query: String,
    ) : CountryPickerBottomSheetEvent(keepEventForAnalytics = false)
}
