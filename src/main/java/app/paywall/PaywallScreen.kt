/*
 * Draws the credit-purchase screen from PaywallViewModel's uiState flow. The screen writes package
 * selection and messages straight into that flow with update, and asks the view model for
 * refreshOfferings after a purchase. Messages reach the snackbar through the state's
 * snackBarMessage field, and a full-screen spinner covers everything while fullScreenLoading is
 * set.
 */
package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The buy-credits screen (route Billing.BillingTopUpScreenDestination): the credit packages the
 * store offers, one selected, and the purchase button. Messages (a failed purchase) show in the
 * snackbar; after a purchase the offerings, customer info and subscription are fetched again.
 */
@Composable
fun PaywallScreen(viewModel: PaywallViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The effect restarts only when the message changes. Resetting it after it is shown lets the
    // same text, set again later, count as a change and show a second time.
    LaunchedEffect(state.snackBarMessage) {
        showSnackBarMessage(state.snackBarMessage, snackbarHostState) {
            viewModel.uiState.update { it.copy(snackBarMessage = "") }
        }
    }
    // The snackbar look comes from PaywallSlots.Snackbar, and the host is remembered so shown
    // messages survive recomposition.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState, snackbar = PaywallSlots.Snackbar) }) { innerPadding ->
        PaywallContent(
            innerPadding = innerPadding,
            onBack = onBack,
            packages = state.creditsPackages.orEmpty(),
            selectedPackage = state.selectedCreditPackage,
            onPackageSelected = { pkg -> viewModel.uiState.update { it.copy(selectedCreditPackage = pkg) } },
            context = LocalContext.current,
            onMessage = { message -> viewModel.uiState.update { it.copy(snackBarMessage = message) } },
            onPurchased = { scope.launch { viewModel.refreshOfferings() } },
            isLoading = state.loading,
        )
        // This is composed after PaywallContent in the same Scaffold content, so the spinner sits
        // on top of the packages while it shows.
        if (state.fullScreenLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
