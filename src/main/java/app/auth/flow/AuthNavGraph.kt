package app.auth.flow

import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.showLandingNavHost
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.splash.SplashScreenContent
import com.calvazo.android.ui.screens.splash.SplashScreenReducer
import kotlinx.coroutines.launch

/**
 * The session's root graph (as remix.ProfileClickLambda kind 27 registers it): the splash, the
 * logged-out landing, and the logged-in graph. The splash hands its configuration result to the
 * session, which routes by login state; the landing's redirects go through the session's events,
 * which AuthEventCollector turns into navigation. The logged-in destination shows
 * ComposableHolder.loggedInContent (LoggedInComposable: the signed-in shell, onboarding or home).
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.authNavGraph(viewModel: SessionViewModel, state: State<UiState>) {
    composable<NavDestination.SplashScreenDestination> {
        val onAppConfigurationLoaded = remember(viewModel) {
            { success: Boolean -> viewModel.viewModelScope.launch { viewModel.onToggleChanged(success) }; Unit }
        }
        SplashScreenContent(hiltViewModel<SplashScreenReducer>(), onAppConfigurationLoaded)
    }

    composable<NavDestination.LoggedOutNav.LoggedOutNavGraphDestination> {
        showLandingNavHost(
            viewModel = hiltViewModel(),
            redirectToOnboarding = { viewModel.viewModelScope.launch { viewModel.events.emit(ProfileScreenState2) } },
            redirectToHome = { viewModel.viewModelScope.launch { viewModel.events.emit(GenRepository) } },
        )
    }

    composable<NavDestination.LoggedInNav.LoggedInNavGraphDestination> {
        ComposableHolder.loggedInContent.invoke(this, it, currentComposer, 0)
    }
}
