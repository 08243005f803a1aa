package app.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.PhoneSignInRedirect
import app.player3.NavigationActions
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreen
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel

/**
 * Case 3 of the merged lambda bag ScreenLambda (pending), moved here: the landing graph's code
 * entry screen. Its explicit-composer calls are written as the Compose source they compile from
 * (the view model from the DI graph, the two callbacks remembered per input).
 */
@Suppress("UNCHECKED_CAST")
class ValidatePhoneNumberComposable(
    private val redirectToOnboarding: () -> Unit,
    private val redirectToHome: () -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel = hiltViewModel<ValidatePhoneNumberViewModel>()
        // Rebuilt only when either redirect changes.
        val onValidated = remember(redirectToOnboarding, redirectToHome) {
            PhoneSignInRedirect(redirectToOnboarding, redirectToHome)
        }
        val onBack = remember(navController) { NavigationActions(navController, 6) }
        LoginValidatePhoneNumberScreen(viewModel, onValidated as (Boolean) -> Unit, onBack)
    }
}
