/*
 * Wraps a Material button whose content is either a small spinner or an optional icon followed by
 * the label, depending only on the loading flag.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The screen's main action. While loading it shows a progress indicator instead of the label and
 * ignores taps.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    loading: Boolean = false,
) {
    // Loading disables the button through enabled rather than a no-op onClick, so Material also
    // draws it in its disabled colours.
    Button(onClick = onClick, modifier = modifier, enabled = !loading) {
        if (loading) {
            // The spinner is 20.dp, the same size as the icon below.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no icon the spacer is skipped too, so the label sits alone with no 8.dp gap
                // before it.
                if (icon != null) {
                    Icon(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(8.dp))
                }
                Text(text)
            }
        }
    }
}
