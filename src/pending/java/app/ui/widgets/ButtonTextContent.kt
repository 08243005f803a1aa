/*
 * Composable button label whose kind picks both the string and the styling: kind 0 shows a pink
 * label in the button-label style, and any other kind shows a tertiary-coloured label in the
 * alternate style. The two companion instances cover both branches, so callers can reuse them
 * instead of constructing new ones.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import text.StyledText

class ButtonTextContent(val kind: Int) {
    @Composable
    operator fun invoke(e: RowScope) {
        // Any kind other than 0, not only 1, takes the second branch.
        when (kind) {
            0 -> {
                val text = stringResource(2131886563 /* R.string.distribution_bitrate_helptext */)
                StyledText(
                    text = text,
                    color = AppTheme.colors.pink,
                    style = AppTheme.typography.buttonLabel,
                )
            }

            else -> {
                val text = stringResource(2131887116 /* R.string.mp3_title */)
                StyledText(
                    text = text,
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.buttonLabelAlt,
                )
            }
        }
    }

    companion object {
        @JvmField
        val primaryContent = ButtonTextContent(0)

        @JvmField
        val secondaryContent = ButtonTextContent(1)
    }
}
