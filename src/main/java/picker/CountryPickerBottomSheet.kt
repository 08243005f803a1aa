package picker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetContent
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetEffect
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer
import phone.Country

/**
 * The country picker sheet of the phone sign-in screen. A null [viewModel] takes the picker's view
 * model from the DI graph; a picked country is handed on and the sheet dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryPickerBottomSheet(
    viewModel: CountryPickerReducer?,
    onDismiss: () -> Unit,
    onCountrySelected: (Country) -> Unit,
    sheetState: SheetState,
) {
    val picker = viewModel ?: hiltViewModel<CountryPickerReducer>()
    val state by picker.state.collectAsStateWithLifecycle()
    LaunchedEffect(picker) {
        picker.effects.collect { effect ->
            when (effect) {
                is CountryPickerBottomSheetEffect.OnCountrySelected -> {
                    onCountrySelected(effect.country)
                    onDismiss()
                }
            }
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        CountryPickerBottomSheetContent(onDismiss, state, picker)(this)
    }
}
