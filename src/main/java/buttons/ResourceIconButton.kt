/*
 * Wraps a Material3 IconButton around an Icon painted from a drawable resource id, passing the
 * click handler and modifier straight through.
 */
package buttons

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** An icon button whose icon is a drawable resource. */
@Composable
fun ResourceIconButton(
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null contentDescription leaves the icon without an accessibility label.
        Icon(painterResource(iconRes), contentDescription = contentDescription)
    }
}
