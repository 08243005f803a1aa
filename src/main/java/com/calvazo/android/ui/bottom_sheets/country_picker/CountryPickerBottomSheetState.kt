/*
 * Holds the search text, the full country list and the shown subset, which stays empty until it is
 * seeded or a query arrives.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker

import phone.Country
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.mvi.ScreenState

data class CountryPickerBottomSheetState(
    val searchQuery: String = "",
    val filteredCountries: ImmutableList<Country> = persistentListOf(),
    val allCountries: ImmutableList<Country> = persistentListOf(),
) : ScreenState
