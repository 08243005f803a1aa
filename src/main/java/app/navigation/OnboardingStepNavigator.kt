/*
 * Maps each emitted onboarding step to a navigation call, or to the completion callback when
 * onboarding ends.
 */
package app.navigation

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector

class OnboardingStepNavigator(private val navController: NavHostController, private val notificationsGranted: Boolean, private val onComplete: () -> Unit) : FlowCollector<OnboardingStep> {
    /**
     * Each step navigates without popping earlier ones, so back returns to the previous step.
     */
    override suspend fun emit(value: OnboardingStep) {
        when (value) {
            WhatsYourNameStep -> navController.navigate(NavDestination.Onboarding.WhatsYourNameScreenDestination)
            UsernameHandleStep -> navController.navigate(NavDestination.Onboarding.UsernameHandleScreenDestination)
            AddProfilePhotoStep -> navController.navigate(NavDestination.Onboarding.AddProfilePhotoScreenDestination)
            // When notificationsGranted, taken at construction, is already true, the permission
            // screen is skipped and onboarding finishes straight away.
            AllowNotificationsStep -> if (notificationsGranted) onComplete() else navController.navigate(NavDestination.Onboarding.AllowNotificationsScreenDestination)
            DoneStep -> onComplete()
        }
    }
}
