/*
 * Hosts the onboarding flow and picks a completion title from the notification permission and the
 * view model's notifications setting. Beside a NavHost that starts at the name screen, two
 * launched effects run: one observes destination changes, and the other turns the view model's
 * step events into navigation.
 */
package app.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import permissions.hasNotificationPermission
import kotlinx.coroutines.CoroutineScope
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination

@Composable
internal fun OnboardingContent(viewModel: OnboardingViewModel = hiltViewModel(), onboardingComplete: () -> Unit) {
    val uiState by viewModel.profilePictureState.collectAsStateWithLifecycle()
    val navController = rememberNavController()
    // This is read on every recomposition, so it reflects the permission at that moment.
    val notificationsGranted = LocalContext.current.hasNotificationPermission()
    val completionTitle = stringResource(
        when {
            // Permission missing but setting enabled picks the android_12 title, and permission
            // granted but setting disabled picks android_11. Matching values pick the in-app
            // title.
            !notificationsGranted && uiState.notificationsEnabled -> R.string.onboarding_completion_title_android_12
            notificationsGranted && !uiState.notificationsEnabled -> R.string.onboarding_completion_title_android_11
            else -> R.string.onboarding_completion_title_in_app
        }
    )

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // This restarts only if the nav controller instance changes.
        LaunchedEffect(navController, DestinationChangeObserver(navController, viewModel, null) as suspend CoroutineScope.() -> Unit)
        // Keyed on Unit, so the collector keeps the notificationsGranted value captured at first
        // launch even if later recompositions see a different permission.
        LaunchedEffect(Unit) { OnboardingNavigationCollector(viewModel, navController, notificationsGranted, onboardingComplete) }
        NavHost(
            navController = navController,
            startDestination = NavDestination.Onboarding.WhatsYourNameScreenDestination,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None }
        ) {
            onboardingNavGraph(viewModel, completionTitle, uiState, notificationsGranted, onboardingComplete)
        }
    }
}
