/*
 * Hosts the main navigation shell and offers a helper that jumps to home and asks the shared view
 * model to show a profile. NavHostScreen creates the controller, starts its effect, collects the
 * UI state for the theme, and passes that same state into MainNavHostContent.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.nav.ShowProfile
import app.theme.AppTheme
import com.calvazo.android.ui.screens.navigation.NavDestination

object NavigationScreens {
    /**
     * Composable controller host that wires the main navigation shell inside the app theme.
     */
    @Composable
    fun NavHostScreen(
        viewModel: app.home.HomeViewModel = hiltViewModel(),
        isOnboarding: Boolean,
        sharedViewModel: app.nav.HomeViewModel = hiltViewModel(),
    ) {
        val controller = rememberNavController()
        // Remembered per controller and view model pair, so recompositions reuse the same effect
        // object.
        val controllerEffect = remember(controller, viewModel) { NavControllerEffect(controller, viewModel) }
        LaunchedEffect(controller, block = controllerEffect)
        // The state is collected once here and handed down, so the theme mode and the shell read
        // from the same source.
        val state = viewModel.uiState.collectAsState()
        AppTheme.Themed(state.value.themeMode) {
            MainNavHostContent(viewModel, controller, isOnboarding, sharedViewModel, state).invoke()
        }
    }

    /**
     * Navigates to the home screen and posts the handle event to the shared view model.
     */
    fun navigateToHome(controller: NavHostController, sharedViewModel: app.nav.HomeViewModel, handle: String) {
        controller.navigate(NavDestination.Home.HomeScreenDestination)
        val event = ShowProfile(handle)
        sharedViewModel.events.post(event)
    }
}
