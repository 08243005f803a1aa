/*
 * Checks that CountryPickerReducer filters three countries by name, code or dial code, ignoring
 * case, and that an empty query restores the full list.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker

import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Country

@RunWith(RobolectricTestRunner::class)
class CountryPickerReducerTest {
    private val countries = persistentListOf(
        Country("United States", "US", "+1", null, null),
        Country("United Kingdom", "GB", "+44", null, null),
        Country("Russia", "RU", "+7", null, null),
    )
    /**
     * The state starts with an empty query and all three countries as both the full and the
     * filtered list.
     */
    private val reducer = CountryPickerReducer(CountryPickerBottomSheetState("", countries, countries), SheetRig.storeFactory())

    private fun search(query: String): List<String> {
        reducer.onEvent(CountryPickerBottomSheetEvent.OnSearchQueryChanged(query))
        // Waits for the state carrying this query, so the filtered list read belongs to it and not
        // to an earlier search.
        return SheetRig.await({ reducer.state.value }) { it.searchQuery == query }.filteredCountries.map { it.code }
    }

    @Test
    fun searchMatchesNameCodeOrDialCodeAndAnEmptyQueryShowsAll() {
        assertEquals(listOf("US", "GB"), search("united"))
        // "us" matches the code "US" and the name "Russia", but not "United Kingdom".
        assertEquals(listOf("US", "RU"), search("us"))
        // "44" matches only the dial code "+44".
        assertEquals(listOf("GB"), search("44"))
        assertEquals(listOf("US", "GB", "RU"), search(""))
    }

}
