package app.picker

import phone.Country
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerEffectCollector
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerViewModel
import kotlinx.coroutines.CoroutineScope

class CountryPickerLoader(
    private val picker: CountryPickerViewModel,
    private val onCountrySelected: (Country) -> Unit,
    private val onDismiss: () -> Unit
) {

    suspend fun CoroutineScope.load() {
        // Collects picker effects, routing a selection to onCountrySelected and dismissal to
        // onDismiss.
        pf.r0_2.j(picker.effects, CountryPickerEffectCollector(onCountrySelected, onDismiss, null))
    }
}
