/*
 * Draws the appearance settings page: a back arrow with the title, then one radio row per
 * ThemeMode entry, in the enum's order. The checked row comes only from the view model's themeMode
 * flow. A tap calls setThemeMode, which writes the store, and the new value flows back through
 * that same flow, so the check moves once the write has landed.
 */
package theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core2.ThemeMode
import app.theme.AppTheme
import com.calvazo.android.R

/**
 * The settings appearance screen (ComposableRoutes case 6 calls it; its body exists nowhere in the
 * first commit): the three theme modes, the stored one checked; picking one stores it.
 */
@Composable
fun ThemeScreen(viewModel: ThemeViewModel, onBack: () -> Unit) {
    // Collection pauses while the lifecycle is below STARTED; until the store answers, the value
    // is the view model's SYSTEM default.
    val themeMode by viewModel.themeMode.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(stringResource(R.string.settings_appearance), style = AppTheme.typography.title)
        }
        ThemeMode.entries.forEach { mode ->
            val label = when (mode) {
                ThemeMode.LIGHT -> R.string.theme_light
                ThemeMode.DARK -> R.string.theme_dark
                ThemeMode.SYSTEM -> R.string.theme_system
            }
            // Both the whole row and its radio button store the same mode, so a tap on either
            // works alike; tapping the checked mode writes it again.
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.setThemeMode(mode) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The row is checked when its mode equals the collected value.
                RadioButton(selected = mode == themeMode, onClick = { viewModel.setThemeMode(mode) })
                Text(stringResource(label), style = AppTheme.typography.body)
            }
        }
    }
}
