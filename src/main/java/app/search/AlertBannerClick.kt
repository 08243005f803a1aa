package app.search

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import app.home.HomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * A tap on the signed-in shell's alert banner: kind 21 of the merged app/search/ActionLambda.kt,
 * moved here unchanged with its names resolved. The player opens and the banner's snackbar closes.
 */
class AlertBannerClick(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        viewModel.onNavigateToOmni()
        val homeScreen = NavDestination.LoggedInNav.OmniScreenDestination()
        navController.navigate(homeScreen)
        val value = snackbarHostState.currentSnackbarData
        value?.dismiss()
    }
}
