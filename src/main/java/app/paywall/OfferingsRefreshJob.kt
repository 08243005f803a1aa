/*
 * Clears the loading flag, then asks the shared Purchases instance for offerings and customer info
 * and has the billing repository refresh the subscription.
 */
package app.paywall

import app.purchases.CustomerInfoCallback
import app.revenuecat.OfferingsCallback
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.update

suspend fun PaywallViewModel.refreshOfferings() {
    uiState.update { it.copy(loading = false) }
    val rcMgr = revenueCatManager
    Purchases.sharedInstance.getOfferings(OfferingsCallback(rcMgr))
    Purchases.sharedInstance.getCustomerInfo(CustomerInfoCallback(rcMgr, 0))
    sunoBillingRepo.refreshSubscription()
}
