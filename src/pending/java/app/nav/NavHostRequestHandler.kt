/*
 * Acts as a one-argument callback in one of two modes, fixed by which public constructor built it.
 * Mode 0 answers a navigation request by popping the back stack or running the back callback. Mode
 * 1 registers six billing screen routes on a graph builder. The argument's type must match the
 * mode, since each branch casts it.
 */
package app.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.composables.BackRequest
import app.composables.NavRequest
import app.composables.PopBackRequest
import app.navigation.ComposableRoutes
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * Mode 0 handles a [NavRequest]; mode 1 registers the billing screens on a [NavGraphBuilder].
 */
internal class NavHostRequestHandler private constructor(
    private val mode: Int,
    private val onBack: Function0<Unit>,
    private val navController: NavHostController,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            // A null or non-NavRequest argument makes this cast throw.
            0 -> when (arg as NavRequest) {
                PopBackRequest -> navController.popBackStack()
                BackRequest -> onBack()
            }
            else -> {
                // Any mode other than 0 lands here, but the private primary constructor means only
                // the two public ones, giving 0 or 1, create instances.
                val builder = arg as NavGraphBuilder
                builder.composable<NavDestination.Billing.BillingOptionsScreenDestination> {
                    BillingOptionsContent(onBack = onBack, navController = navController)
                }
                builder.composable<NavDestination.Billing.BillingTopUpScreenDestination> {
                    app.navigation.ComposableRoutes(8)
                }
                builder.composable<NavDestination.Billing.TermsDestination> {
                    app.navigation.ComposableRoutes(9)
                }
                builder.composable<NavDestination.Billing.PrivacyPolicyDestination> {
                    app.navigation.ComposableRoutes(10)
                }
                builder.composable<NavDestination.Billing.ContactUsDestination> {
                    app.navigation.ComposableRoutes(11)
                }
                builder.composable<NavDestination.Billing.BillingStripeRedirect> {
                    app.navigation.ComposableRoutes(12)
                }
            }
        }
    }

    /**
     * Parameter order alone picks the mode: controller first gives mode 0, back callback first
     * gives mode 1.
     */
    constructor(navController: NavHostController, onBack: Function0<Unit>) : this(0, onBack, navController)
    constructor(onBack: Function0<Unit>, navController: NavHostController) : this(1, onBack, navController)
}
