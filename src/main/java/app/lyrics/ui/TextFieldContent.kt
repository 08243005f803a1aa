/*
 * Builds the composable content of a text input meant to sit inside a row. It pads and weights the
 * field, takes text and cursor styling from the app theme, and shows the label until text is
 * entered. Typed text flows through a remembered handler that writes the shared state first and
 * then notifies the caller.
 */
package app.lyrics.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Returns a lambda instead of composing directly, so the captured RowScope receiver is what lets
 * weight(1f) give the field the row's remaining width; the textStyle argument is passed on as the
 * keyboard options.
 */
internal fun RowScope.textFieldContent(
    enabled: Boolean?,
    contentPadding: PaddingValues?,
    onValueChange: (String) -> Unit,
    textStyle: KeyboardOptions,
    valueState: MutableState<String>,
    label: String?,
): @Composable () -> Unit = {
    // The field is only disabled when the flag is explicitly false.
    val isEnabled = enabled != false
    val modifier = Modifier
        .padding(contentPadding ?: PaddingValues(0.dp))
        .weight(1f)
    val value = valueState.value
    val inputStyle = AppTheme.typography.input
        .copy(color = AppTheme.colors.inputText)
    val cursorBrush = SolidColor(AppTheme.colors.cursor)
    val valueChangeHandler = remember(onValueChange) {
        { newValue: String ->
            valueState.value = newValue
            // The state is written before this callback runs, so the caller already reads the new
            // text through valueState.
            onValueChange(newValue)
        }
    }
    BasicTextField(
        value = value,
        onValueChange = valueChangeHandler,
        modifier = modifier,
        enabled = isEnabled,
        textStyle = inputStyle,
        keyboardOptions = textStyle,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box {
                // Shows the label as a placeholder while the field is empty.
                if (valueState.value.isEmpty() && label != null) {
                    Text(text = label)
                }
                innerTextField()
            }
        },
    )
}
