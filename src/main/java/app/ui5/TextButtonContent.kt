/*
 * Renders one of three fixed button labels chosen by variant: 0 gives the paywall maybe-later
 * string in the tertiary text color, 1 the semibold close string in the primary color, and any
 * other value the semibold continue string in the accent color. The companion keeps one shared
 * instance per variant.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.calvazo.android.R
import app.theme.AppTheme

class TextButtonContent(val variant: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (variant) {
            0 -> {
                val content = stringResource(R.string.paywall_button_maybe_later)
                Text(
                    text = content,
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.button
                )
            }
            1 -> {
                val content = stringResource(R.string.close)
                Text(
                    text = content,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.button.copy(fontWeight = FontWeight.SemiBold)
                )
            }
            else -> {
                // Reached for 2 and for any value outside 0 and 1, so variant 7 also shows
                // continue.
                val content = stringResource(R.string.paywall_button_continue)
                val style = AppTheme.typography.button.copy(fontWeight = FontWeight.SemiBold)
                Text(
                    text = content,
                    color = AppTheme.colors.accent,
                    style = style
                )
            }
        }
    }
    companion object {
        /**
         * Reusable instances, so callers need not construct a new object per use.
         */
        val variant0 = TextButtonContent(0)
        val variant1 = TextButtonContent(1)
        val variant2 = TextButtonContent(2)
    }
}
