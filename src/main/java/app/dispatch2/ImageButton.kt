/*
 * Lays out a drawable icon, an 8dp gap and a text label inside a full-width outlined button that
 * calls onClick when pressed.
 */
package app.dispatch2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A full-width outlined button with a leading drawable [icon] and a label. */
@Composable
fun ImageButton(text: String, modifier: Modifier, icon: Int, onClick: () -> Unit) {
    // fillMaxWidth is applied after the caller's modifier, so it always takes effect.
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        // OutlinedButton places its content in a row, so this spacer is the only horizontal gap
        // between icon and label.
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
