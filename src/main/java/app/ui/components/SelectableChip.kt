package app.ui.components

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A chip of a row of choices; the selected one is shown checked. */
@Composable
fun SelectableChip(text: String, modifier: Modifier = Modifier, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = modifier)
}
