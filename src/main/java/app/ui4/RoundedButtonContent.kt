/*
 * Supplies a button's row content as a reusable composable value. When invoked inside a row, it
 * lays out an optional leading icon, then the text, then an optional trailing icon. The icons are
 * tinted with the same color as the text.
 */
package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

class RoundedButtonContent(
    private val leadingIcon: Painter?,
    private val text: String,
    private val color: Color,
    private val maxLines: Int,
    private val textStyle: TextStyle,
    private val trailingIcon: Painter?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(
        scope: RowScope,
    ) {
        // A null icon emits nothing, so the row holds the text plus only the icons that are set.
        // Each icon is fixed at 24 dp and reuses the button text as its content description.
        leadingIcon?.let {
            Icon(
                painter = leadingIcon,
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = color,
            )
        }
        Text(
            text = text,
            color = color,
            maxLines = maxLines,
            style = textStyle,
        )
        trailingIcon?.let {
            Icon(
                painter = trailingIcon,
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = color,
            )
        }
    }
}
