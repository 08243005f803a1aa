/*
 * Reduces country picker events to new state: a search change refilters the full list, and a
 * country tap is sent out as an effect. The content calls onEvent, which forwards to the base
 * class dispatch, and process computes each result from the current state.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker

import kotlinx.collections.immutable.toImmutableList
import app.mvi.BaseViewModel
import app.mvi.ScreenState
import app.mvi.StoreFactory

class CountryPickerReducer(
    state: CountryPickerBottomSheetState,
    firebaseAnalyticsLogger: StoreFactory,
) : BaseViewModel<CountryPickerBottomSheetState, CountryPickerBottomSheetEvent, CountryPickerBottomSheetEffect>(
        initialState = state,
        processorFactory = firebaseAnalyticsLogger,
    ) {
    override suspend fun process(
        currentState: CountryPickerBottomSheetState,
        event: CountryPickerBottomSheetEvent,
        sendEffect: suspend (CountryPickerBottomSheetEffect) -> Unit,
    ): CountryPickerBottomSheetState = with(currentState) {
        when (val evt = event) {
            is CountryPickerBottomSheetEvent.OnSearchQueryChanged -> {
                val filteredCountries =
                    if (evt.query.isEmpty()) {
                        allCountries
                    } else {
                        // Matches the query anywhere in the name, code or dial code, ignoring
                        // case; for example, "44" keeps a country whose dial code contains 44.
                        allCountries.filter { country ->
                            country.name.contains(evt.query, ignoreCase = true) || country.code.contains(evt.query, ignoreCase = true) || country.dialCode.contains(evt.query, ignoreCase = true)
                        }
                    }
                copy(
                    searchQuery = evt.query,
                    filteredCountries = filteredCountries.toImmutableList(),
                )
            }

            is CountryPickerBottomSheetEvent.OnCountrySelected -> {
                sendEffect(CountryPickerBottomSheetEffect.OnCountrySelected(evt.country))
                // Returns the unchanged state, so a selection leaves the query and the list as
                // they were.
                this
            }
        }
    }

    fun onEvent(event: CountryPickerBottomSheetEvent) = dispatch(event)
}
