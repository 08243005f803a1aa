/*
 * Collects one line of text in a modal bottom sheet. The field's value lives in local state seeded
 * from initialValue, and nothing reaches the caller until the button is pressed. Dismissing the
 * sheet drops the typed text without calling onValueChanged.
 */
package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A bottom sheet with one text field, starting at [initialValue]; the button hands the typed
 * value to [onValueChanged].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputBottomSheet(
    sheetState: SheetState,
    text: String,
    buttonText: String,
    initialValue: String,
    onValueChanged: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // initialValue is read only on first composition. If the caller passes a new one while the
    // sheet stays composed, the field keeps its current text.
    var value by remember { mutableStateOf(initialValue) }
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text)
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            )
            // The value is handed over as typed: untrimmed and possibly blank. This code does not
            // hide the sheet after the tap.
            Button(onClick = { onValueChanged(value) }, modifier = Modifier.fillMaxWidth()) {
                Text(buttonText)
            }
        }
    }
}
