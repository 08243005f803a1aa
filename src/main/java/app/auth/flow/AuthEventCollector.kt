/*
 * Turns each auth event from the session view model into navigation, analytics or view-model
 * updates. emit casts the value to WelcomeScreenState2 and compares it with == against known event
 * values; OnOauthDeeplinkSuccess is the only type check. Moves to the logged-in or logged-out
 * graph launch single-top and clear the back stack. Login and search requests run in the view
 * model's scope.
 */
package app.auth.flow

import app.analytics.AnalyticsManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AuthEventCollector(
    private val navController: NavHostController,
    private val analyticsTracker: AnalyticsManager,
    private val viewModel: SessionViewModel,
    private val onComplete: () -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a WelcomeScreenState2 throws ClassCastException here, which ends the
        // collection.
        val event = value as WelcomeScreenState2
        if (event == ProfileScreenState2) {
            // popUpTo(0, inclusive = true) pops the whole back stack, so Back cannot return to the
            // splash or auth screens.
            navController.navigate(
                NavDestination.LoggedInNav.LoggedInNavGraphDestination(true),
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(0, inclusive = true)
                    .build(),
            )
        } else if (event is OnOauthDeeplinkSuccess) {
            val accountViewModel = event
            if (accountViewModel.isOnboarding) {
                analyticsTracker.trackSignUp()
            }
            // Stores the onboarding flag on the view model; trackSignUp fires above only when that
            // flag is true.
            viewModel.started = accountViewModel.isOnboarding
        } else if (event != StatusSuspendLambdaUpload &&
            event != SyncedState &&
            event != SongDetailsViewModel
        ) {
            if (event == ConfigurationLoaded.INSTANCE) {
                onComplete()
            } else if (event == LoggedOut) {
                viewModel.updateFlag(false)
                navController.navigate(
                    NavDestination.LoggedOutNav.LoggedOutNavGraphDestination,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(0, inclusive = true)
                        .build(),
                )
            } else if (event == LoginSuspend) {
                // Launched rather than awaited, so emit returns at once and later events are not
                // held up behind the login work.
                viewModel.viewModelScope.launch { handleLogin(viewModel) }
            } else if (event == SearchRequest2) {
                viewModel.viewModelScope.launch { handleSearchRequest(viewModel) }
            } else {
                // An event matching none of the branches above fails here with
                // NoWhenBranchMatchedException, which propagates out of collect.
                if (event != GenRepository) {
                    throw NoWhenBranchMatchedException()
                }
                viewModel.updateFlag(false)
                navController.navigate(
                    NavDestination.LoggedInNav.LoggedInNavGraphDestination(false),
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(0, inclusive = true)
                        .build(),
                )
            }
        }
    }
}
