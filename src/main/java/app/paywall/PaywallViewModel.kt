/*
 * Holds the paywall UI state and fills its package list from offerings that the subscription
 * manager's events flow publishes. On construction it starts collecting in viewModelScope and then
 * requests offerings with a callback that is given the manager.
 */
package app.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.MediaManager
import app.revenuecat.OfferingsCallback
import app.purchases.SubscriptionManager as RevenueCatManager
import app.billing.SubscriptionStatusUpdater
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/** Paywall flow: exposes [PaywallUiState] and keeps it in sync with RevenueCat. */
class PaywallViewModel(
    val revenueCatManager: RevenueCatManager,
    mediaManager: MediaManager,
    val sunoBillingRepo: SubscriptionStatusUpdater,
) : ViewModel() {

    val uiState = MutableStateFlow(PaywallUiState(false, false, "", null, null))

    init {
        // Null events are skipped, and each offerings value replaces creditsPackages with the
        // current offering's packages, or null if there is none. A flow error puts its message in
        // the snackbar and ends collection.
        revenueCatManager.events.asSharedFlow().filterNotNull()
            .onEach { offerings -> uiState.update { it.copy(creditsPackages = offerings.current?.availablePackages) } }
            .catch { error -> uiState.update { it.copy(snackBarMessage = error.message.orEmpty()) } }
            .launchIn(viewModelScope)
        Purchases.sharedInstance.getOfferings(OfferingsCallback(revenueCatManager))
    }
}
