/*
 * Builds the settings overview as a function over a lazy list scope: each call adds the plan,
 * appearance and support rows and then the account footer, in that order. The tap counter and the
 * dialog flag are Compose state shared with the footer. The footer's click handler reads the
 * counter to decide when to open the tweaks entry.
 */
package menu

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.AccountFooter
import app.actions.AccountUiState
import app.actions.AccountViewModel
import app.theme.AppTheme
import com.calvazo.android.R

/**
 * The settings overview's list (the SettingsScreen of app/util3 passes it to its LazyColumn; the
 * class exists nowhere in the first commit): plan (opens billing), appearance, support, then the
 * footer whose version line counts taps (seven open the tweaks entry) and whose delete-account link
 * opens the confirmation dialog.
 */
class SettingsListContent(
    private val state: AccountUiState?,
    private val onBillingClicked: () -> Unit,
    private val viewModel: AccountViewModel?,
    private val onAppearanceClicked: () -> Unit,
    private val context: Context,
    private val onSupportClicked: () -> Unit,
    private val onTweaksClick: () -> Unit,
    private val optionalAction: () -> Unit,
    private val counter: MutableIntState,
    private val showInputDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // A missing state, a missing tier or an empty tier all show the free plan label; any
            // non-empty tier text is shown as it comes.
            val tier = state?.subscriptionTier?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.settings_plan_free)
            SettingsRow(stringResource(R.string.settings_plan), tier, onBillingClicked)
        }
        // Rows without a value show only their label.
        scope.item { SettingsRow(stringResource(R.string.settings_appearance), null, onAppearanceClicked) }
        scope.item { SettingsRow(stringResource(R.string.settings_support), null, onSupportClicked) }
        scope.item {
            AccountFooter(
                {
                    // optionalAction runs before the check, so any change it makes to the counter
                    // is what the check sees. The comparison is exact: at 6 or at 8 nothing opens,
                    // and only at 7 does the tweaks entry open.
                    optionalAction()
                    if (counter.intValue == TWEAKS_TAPS) onTweaksClick()
                },
                counter, context, showInputDialog,
            ).invoke(this)
        }
    }

    private companion object {
        const val TWEAKS_TAPS = 7
    }
}

@Composable
private fun SettingsRow(label: String, value: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the vertical padding is part of the tap area.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label's weight takes the width the value leaves free, which pushes the value to the
        // end of the row.
        Text(label, Modifier.weight(1f), style = AppTheme.typography.body)
        if (value != null) Text(value, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}
