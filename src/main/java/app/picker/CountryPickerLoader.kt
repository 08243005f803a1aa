/*
 * Routes every effect emitted by the picker to a CountryPickerEffectCollector built from the
 * selection and dismiss callbacks. Because collectLatest is used, a new effect cancels the handler
 * still running for the previous one.
 */
package app.picker

import phone.Country
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerEffectCollector
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetEffect
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CountryPickerLoader(
    private val picker: CountryPickerReducer,
    private val onCountrySelected: (Country) -> Unit,
    private val onDismiss: () -> Unit
) {

    suspend fun CoroutineScope.load() {
        picker.effects.collectLatest(
            CountryPickerEffectCollector(onCountrySelected, onDismiss, null) as suspend (CountryPickerBottomSheetEffect) -> Unit
        )
    }
}
