package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource

/**
 * A tappable icon; [label] is what it says to accessibility services.
 */
@Composable
fun IconWithLabel(modifier: Modifier, iconResId: Int, label: String, onClick: () -> Unit) {
    Icon(painterResource(iconResId), contentDescription = label, modifier = modifier.clickable(onClick = onClick))
}

/** Draws the element at [scale] of its size. */
fun Modifier.iconScale(scale: Float): Modifier = scale(scale)
