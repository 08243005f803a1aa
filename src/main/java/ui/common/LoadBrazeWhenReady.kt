/*
 * Shows the splash navigation inside the theme the session picks. The session's themeState is
 * collected as Compose state, so a new theme mode recomposes ProvideTheme.
 */
package ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.analytics.AnalyticsManager
import app.auth.flow.SessionViewModel
import app.auth.flow.SplashNavHost
import app.theme.AppTheme.ProvideTheme

@Composable
fun loadBrazeWhenReady(
    sessionViewModel: SessionViewModel = hiltViewModel(),
    onReadyToLoadBraze: () -> Unit,
    analyticsManager: AnalyticsManager
) {
    // The controller is remembered, so recompositions keep one back stack.
    val navController: NavHostController = rememberNavController()
    // SplashNavHost is also given this state itself.
    val session = sessionViewModel.themeState.collectAsState()

    ProvideTheme(session.value.themeMode) {
        SplashNavHost(navController, sessionViewModel, analyticsManager, onReadyToLoadBraze, session)
    }
}
