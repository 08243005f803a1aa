/*
 * Lays out a bottom sheet's form. A Scaffold supplies the top bar and the inset padding, and
 * FormContent draws the text field and action buttons inside it. All state and callbacks pass
 * straight through from the caller.
 */
package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * expanded drives both the top bar and whether the text field accepts input, while enabled only
 * decides whether the cancel button is shown.
 */
@Composable
fun ColumnScope.BottomSheetContent(
    expanded: Boolean,
    onDismiss: () -> Unit,
    title: String,
    onValueChange: (String) -> Unit,
    onAction: () -> Unit,
    enabled: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // The transparent container leaves the Scaffold's background unpainted. The content padding
    // adds the keyboard height to the sheet insets, though FormContent applies only the top part
    // of it.
    Scaffold(
        modifier = Modifier.padding(horizontal = 16.dp),
        topBar = { SheetTopBar(expanded, onDismiss) },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets.ime.add(bottomSheetWindowInsets())
    ) { contentPadding ->
        FormContent(
            value = title,
            onValueChange = onValueChange,
            enabled = expanded,
            onAction = onAction,
            visible = enabled,
            onCancel = onCancel,
            onConfirm = onConfirm,
            contentPadding = contentPadding
        )
    }
}
