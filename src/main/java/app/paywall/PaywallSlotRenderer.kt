/*
 * Holds paywall composable lambdas that read no outside state, so the same instances can be passed
 * as slots. They are a padded snackbar showing its message, an empty top-bar actions row, and a
 * two-line heading placed as the first package list item.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** Paywall composable slots that capture no state. */
object PaywallSlots {
    val Snackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
        androidx.compose.material3.Snackbar(modifier = Modifier.padding(12.dp)) {
            Text(snackbarData.visuals.message)
        }
    }

    val TopBar: @Composable RowScope.() -> Unit = {}

    /**
     * The title and subtitle come from string resources, and the bottom padding separates the
     * heading from the first package.
     */
    val ItemRenderer: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(2131887199),
            modifier = Modifier.padding(top = 24.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Text(
            text = stringResource(2131887073),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
    }
}
