package app.player3

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The screens' navigation callbacks, one per [index]: most go back, the others open a
 * destination. An index with no case here is a caller whose action is not known yet.
 */
class NavigationActions(
    private val navController: NavHostController,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Welcome: sign up, then log in.
            1 -> navController.navigate(NavDestination.Landing.LoginScreenDestination(isSignUp = true))
            2 -> navController.navigate(NavDestination.Landing.LoginScreenDestination(isSignUp = false))
            // Login: the terms, then the privacy policy.
            3 -> navController.navigate(NavDestination.Landing.TermsDestination)
            4 -> navController.navigate(NavDestination.Landing.PrivacyPolicyDestination)
            // Home: the player, then billing.
            13 -> navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination())
            14, 20 -> navController.navigate(NavDestination.Billing.BillingNavGraphDestination)
            // Back from phone input, code validation, external sign-in, the terms and privacy
            // pages, the share editor, library search, profile editing, song details and the player.
            5, 6, 7, 8, 9, 12, 21, 22, 23, 24 -> navController.popBackStack()
            else -> throw IllegalArgumentException("No navigation action $index")
        }
    }
}
