/*
 * Holds two reusable Compose slot lambdas: a button label that draws a string resource in the
 * theme's button text style, and a modifier transform that returns its receiver.
 */
package app.clip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

object ButtonSlotRenderer {

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131887120), style = AppTheme.typography.button)
    }

    // Leaves the modifier unchanged.
    val unchangedModifier: @Composable Modifier.() -> Modifier = { this }
}
