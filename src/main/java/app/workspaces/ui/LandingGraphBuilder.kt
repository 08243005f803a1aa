/*
 * Registers the logged-out screens on a NavGraphBuilder when the nav host runs this object as its
 * graph-building lambda. Each destination type is bound to a composable content object. Most of
 * these objects take only the nav controller; the phone-code screen also gets both redirect
 * callbacks. The casts to Content are unchecked, so a content object of the wrong shape fails only
 * when its screen is composed, not when the graph is built.
 */
package app.workspaces.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.ExternalOauthComposable
import app.navigation.LegalPageComposable
import app.navigation.LoginScreenComposable
import app.navigation.PhoneInputScreenComposable
import app.navigation.WelcomeScreenComposable
import app.search.ValidatePhoneNumberComposable
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The nav graph a logged-out user moves in, selected by [kind] (16: the landing graph of
 * showLandingNavHost): welcome, log in or sign up, phone number and code entry, the external OAuth
 * page and the terms and privacy pages. The phone sign-in screens report a finished sign-in through
 * [redirectToOnboarding] (a new account) or [redirectToHome].
 */
@Suppress("UNCHECKED_CAST")
class LandingGraphBuilder(
    private val kind: Int,
    private val navController: NavHostController,
    private val redirectToOnboarding: () -> Unit,
    private val redirectToHome: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    /**
     * Only kind 16 builds a graph. Any other value throws IllegalArgumentException while the nav
     * host builds its graph, instead of leaving the graph empty.
     */
    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            16 -> {
                builder.composable<NavDestination.Landing.WelcomeScreenDestination>(
                    content = WelcomeScreenComposable(navController) as Content,
                )
                builder.composable<NavDestination.Landing.LoginScreenDestination>(
                    content = LoginScreenComposable(navController) as Content,
                )
                builder.composable<NavDestination.Landing.InputPhoneNumberDestination>(
                    content = PhoneInputScreenComposable(navController) as Content,
                )
                // Built once per graph build and called from a plain lambda that passes the
                // AnimatedContentScope receiver and back stack entry through, so this destination
                // needs no cast.
                val validatePhoneNumber = ValidatePhoneNumberComposable(redirectToOnboarding, redirectToHome, navController)
                builder.composable<NavDestination.Landing.ValidatePhoneNumberDestination> { validatePhoneNumber(this, it) }
                builder.composable<NavDestination.Landing.ExternalOauthScreenDestination>(
                    content = ExternalOauthComposable(navController) as Content,
                )
                // Terms and privacy use the same LegalPageComposable; its second argument, 0 here
                // and 1 below, is all that tells the two pages apart.
                builder.composable<NavDestination.Landing.TermsDestination>(
                    content = LegalPageComposable(navController, 0) as Content,
                )
                builder.composable<NavDestination.Landing.PrivacyPolicyDestination>(
                    content = LegalPageComposable(navController, 1) as Content,
                )
            }
            else -> throw IllegalArgumentException("No graph $kind")
        }
    }
}

/**
 * The content shape that navigation-compose's composable() takes: a composable lambda with an
 * AnimatedContentScope receiver, called with the destination's back stack entry.
 */
private typealias Content = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
