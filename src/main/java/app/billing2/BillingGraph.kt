/*
 * Shows the billing plans and the pages reached from them, in a nested navigation graph with its
 * own controller. BillingGraph starts at the options screen and hands it one lambda per link; each
 * lambda navigates to a destination in this graph. The terms, privacy, contact and account
 * destinations draw nothing of their own: they run OpenUrlEffect and then pop back.
 * BillingOptionsScreen collects the view model's effects and state, sends plan clicks to the view
 * model as OnPlanClicked events, and covers the screen with a spinner while showOverlayLoading is
 * set.
 */
package app.billing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.ExceptionLogger
import app.paywall.PaywallScreen
import app.paywall.PaywallViewModel
import app.ui.compose.OpenUrlEffect
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingEffectCollector
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsEvent
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The billing graph (BillingNavGraphDestination of the signed-in graph): plan options first, then
 * buy-credits, the Stripe account redirect and the terms/privacy/contact links. The routes and
 * URLs are those of the first commit's billing registrations (NavHostRequestHandler mode 1 and
 * ComposableRoutes cases 8-12), which can't come in whole.
 */
@Composable
fun BillingGraph(onBack: () -> Unit) {
    // The controller belongs to this graph and not to the caller, so onBack leaves billing
    // altogether, while back only pops within this graph.
    val billingNavController = rememberNavController()
    // The top-up screen and the four link destinations share this lambda; popping from any of them
    // returns to the options screen, which is the start destination.
    val back: () -> Unit = { billingNavController.popBackStack() }
    NavHost(
        navController = billingNavController,
        startDestination = NavDestination.Billing.BillingOptionsScreenDestination,
    ) {
        // Only the start destination gets onBack, so its back arrow leaves the whole graph instead
        // of popping within it.
        composable<NavDestination.Billing.BillingOptionsScreenDestination> {
            BillingOptionsScreen(
                viewModel = hiltViewModel(),
                onBack = onBack,
                onTopUpClicked = { billingNavController.navigate(NavDestination.Billing.BillingTopUpScreenDestination) },
                onStripePlanRedirect = { billingNavController.navigate(NavDestination.Billing.BillingStripeRedirect) },
                onTermsClicked = { billingNavController.navigate(NavDestination.Billing.TermsDestination) },
                onPrivacyPolicyClicked = { billingNavController.navigate(NavDestination.Billing.PrivacyPolicyDestination) },
                onContactUsClicked = { billingNavController.navigate(NavDestination.Billing.ContactUsDestination) },
            )
        }
        // Passing back means that leaving the paywall returns to the plan list.
        composable<NavDestination.Billing.BillingTopUpScreenDestination> {
            PaywallScreen(hiltViewModel<PaywallViewModel>(), back)
        }
        composable<NavDestination.Billing.TermsDestination> {
            // Each link destination gives OpenUrlEffect the context, a target, back to pop
            // afterwards, and an ExceptionLogger with its own number, from 4 to 7.
            OpenUrlEffect(LocalContext.current, "https://studio.example/terms", back, ExceptionLogger(this, 4))
        }
        composable<NavDestination.Billing.PrivacyPolicyDestination> {
            OpenUrlEffect(LocalContext.current, "https://studio.example/privacy", back, ExceptionLogger(this, 5))
        }
        composable<NavDestination.Billing.ContactUsDestination> {
            OpenUrlEffect(LocalContext.current, "mailto:support@studio.example", back, ExceptionLogger(this, 6))
        }
        // This destination is reached through onStripePlanRedirect, which the options screen's
        // effect collector is also given, so the view model can open it as well as the UI.
        composable<NavDestination.Billing.BillingStripeRedirect> {
            OpenUrlEffect(LocalContext.current, "https://studio.example/account", back, ExceptionLogger(this, 7))
        }
    }
}

@Composable
private fun BillingOptionsScreen(
    viewModel: BillingOptionsViewModel,
    onBack: () -> Unit,
    onTopUpClicked: () -> Unit,
    onStripePlanRedirect: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onContactUsClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Purchases start from the view model's effects, through the first commit's collector.
    LaunchedEffect(viewModel) {
        // Keyed on the view model, the collection restarts only when a different instance arrives,
        // and it is cancelled when this screen leaves composition.
        viewModel.effects.collect(BillingEffectCollector(context, onStripePlanRedirect, viewModel))
    }
    // The state is only collected while the lifecycle is at least STARTED, so a screen in the
    // background does not recompose.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A Surface, as the first commit's screens' Scaffold: the theme's background and text colour.
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                Text("Plans", style = MaterialTheme.typography.titleLarge)
            }
            Text(
                text = "${state.currentCreditAmount} credits",
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            // A null count hides this line altogether.
            state.songsRemaining?.let { Text("$it songs remaining", modifier = Modifier.padding(horizontal = 16.dp)) }
            // As the first commit's plans screen: a free plan gets no top-up link.
            if ((state.currentPlan?.level ?: 0) != 0 && state.hasTopUpsAccess) {
                // A missing plan counts as level 0. For example, no plan, or a level-0 plan, hides
                // the link even when hasTopUpsAccess is true; a level-2 plan with access shows it.
                TextButton(onClick = onTopUpClicked) { Text("Get more credits") }
            }
            // weight(1f) gives the list the height that is left over, which keeps the footer links
            // pinned below it.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(state.subscriptionPlans) { plan ->
                    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(plan.displayTitle, style = MaterialTheme.typography.titleMedium)
                            // The price line shows only when every step of the chain is non-null.
                            plan.revCatPlan?.product?.price?.formatted?.let { Text(it) }
                            // An empty period hides the billing line instead of showing "Billed "
                            // with nothing after it.
                            if (plan.displayPeriod.isNotEmpty()) Text("Billed ${plan.displayPeriod}")
                            plan.planDetails.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                            // The active plan gets a label instead of a button, so it cannot be
                            // chosen again from here.
                            if (plan.isActive) {
                                Text("Current plan", style = MaterialTheme.typography.labelLarge)
                            } else {
                                // The button is disabled while cardLoading is set, so a second tap
                                // cannot dispatch another OnPlanClicked while the first is still
                                // pending.
                                Button(
                                    onClick = { viewModel.dispatch(BillingOptionsEvent.OnPlanClicked(plan)) },
                                    enabled = !state.cardLoading,
                                ) { Text("Get started") }
                            }
                        }
                    }
                }
            }
            // As the first commit's footer: contact on one line, privacy and terms on the next.
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                TextButton(onClick = onContactUsClicked) { Text("Contact us") }
                Row {
                    TextButton(onClick = onPrivacyPolicyClicked) { Text("Privacy policy") }
                    TextButton(onClick = onTermsClicked) { Text("Terms") }
                }
            }
        }
        // Because this Box comes after the Column inside the Surface, the spinner is drawn on top
        // of the whole screen.
        if (state.showOverlayLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
