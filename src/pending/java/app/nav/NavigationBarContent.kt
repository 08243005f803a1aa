/*
 * Lays out the bottom navigation bar in five slots: three tabs taken from the view model's
 * tabConfig, a music button in the middle that navigates up to the omni screen, and a fixed
 * profile tab last. Each tab icon reads the current home UI state through destinationState.value.
 * Because of that read, the row recomposes when that state changes.
 */
package app.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

class NavigationBarContent(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val destinationState: State<HomeUiState>,
) {

    @Composable
    operator fun RowScope.invoke() {
        NavItemIcon(
            tab = viewModel.tabConfig.first,
            homeViewModel = viewModel,
            destinationState = destinationState.value,
        )

        NavItemIcon(
            tab = viewModel.tabConfig.second,
            homeViewModel = viewModel,
            destinationState = destinationState.value,
        )

        // Remembering the lambda, keyed on the view model and the controller, keeps the same click
        // handler across recompositions until one of those keys changes.
        val onFloatingToggleButtonClicked = remember(viewModel, navController) {
            { navController.navUpOmniScreen(viewModel) }
        }
        musicIconButton(
            onClick = onFloatingToggleButtonClicked,
            modifier = d_2.p(Modifier, 64.dp),
        )

        NavItemIcon(
            tab = viewModel.tabConfig.third,
            homeViewModel = viewModel,
            destinationState = destinationState.value,
        )

        // The last slot is always MyProfile, whatever tabConfig holds.
        NavItemIcon(
            tab = HomeTab.MyProfile,
            homeViewModel = viewModel,
            destinationState = destinationState.value,
        )
    }
}
