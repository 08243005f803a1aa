/*
 * Draws one of two text-button labels, chosen by the instance's id: white text for 0 and
 * accent-coloured text for any other id.
 */
package app.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import androidx.compose.ui.graphics.Color

class TextButtonLambda(private val id: Int) {
    @Composable
    operator fun RowScope.invoke() {
        // The label runs as a RowScope extension, so it is laid out inside the calling button's
        // row.
        when (id) {
            0 -> Text(text = stringResource(2131886367), color = Color.White)
            else -> Text(text = stringResource(2131886197), color = AppTheme.colors.accent)
        }
    }

    companion object {
        val PLAIN_LABEL = TextButtonLambda(0)
        val ACCENT_LABEL = TextButtonLambda(1)
    }
}
