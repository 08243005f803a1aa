/*
 * Suspends while collecting the view model's onboarding steps, handing each to
 * OnboardingStepNavigator for navigation or completion.
 */
package app.navigation

import androidx.navigation.NavHostController

internal suspend fun OnboardingNavigationCollector(viewModel: OnboardingViewModel, navController: NavHostController, notificationsGranted: Boolean, onComplete: () -> Unit) {
    viewModel.events.collect(OnboardingStepNavigator(navController, notificationsGranted, onComplete))
}
