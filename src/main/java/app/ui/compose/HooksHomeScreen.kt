package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.core2.ThemeMode
import app.theme.AppTheme
import com.calvazo.android.ui.screens.hooks.home.HooksHomeContent
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel

/**
 * HooksHomeScreen of the app/ui/compose/ComposeUtilsKt.kt bag, moved into its own file in the
 * source form its composer calls come from (restart group, skipping and defaults are what the
 * Compose compiler emits). HooksHomeScreenContent is the app's HooksHomeContent.
 */
@Composable
fun HooksHomeScreen(viewModel: HooksHomeViewModel, onNavigationRequest: (Any?) -> Unit) {
    val nestedState = viewModel.shortcutCarouselController.state.collectAsState()
    val uiState = viewModel.state.collectAsState()
    // The screen content is always drawn in the DARK variant.
    AppTheme.ProvideTheme(ThemeMode.DARK) {
        HooksHomeContent(viewModel, uiState, onNavigationRequest, nestedState)()
    }
}
