/*
 * Draws one login option as a full-width outlined button, with an icon and a label side by side in
 * a row and centred vertically. The caller's onClick is passed straight to the button.
 */
package app.dispatch

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One sign-in option on the login screen: the provider's icon and its label. */
@Composable
fun AuthenticationButton(
    modifier: Modifier?,
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit,
) {
    // A null modifier falls back to the empty Modifier, and fillMaxWidth is added after it, so the
    // button spans the width whatever the caller passed.
    OutlinedButton(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so screen readers announce only the text.
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
            Text(text)
        }
    }
}
