/*
 * Wraps a country as a no-argument callback that dispatches an OnCountrySelected event carrying
 * that country to the reducer each time it is invoked.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import phone.Country;

public final class CountrySelectedCallback implements Function0 {
    public final CountryPickerReducer countryPickerReducer;
    public final Country country;

    /**
     * Both values are fixed at construction, so repeated calls dispatch a new event for the same
     * country each time.
     */
    public CountrySelectedCallback(CountryPickerReducer countryPickerReducer, Country country) {
        this.countryPickerReducer = countryPickerReducer;
        this.country = country;
    }

    @Override
    public final Object invoke() {
        CountryPickerBottomSheetEvent.OnCountrySelected selected = new CountryPickerBottomSheetEvent.OnCountrySelected(this.country);
        this.countryPickerReducer.dispatch(selected);
        return Unit.INSTANCE;
    }
}
