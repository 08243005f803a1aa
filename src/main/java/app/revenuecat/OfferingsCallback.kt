package app.revenuecat

import app.purchases.OfferingsCollector
import app.purchases.SubscriptionManager
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import kotlinx.coroutines.launch

/**
 * Hands the offerings RevenueCat returns to the manager's events; errors are ignored, as in
 * CustomerInfoCallback.
 */
class OfferingsCallback(private val manager: SubscriptionManager) : ReceiveOfferingsCallback {
    override fun onError(error: PurchasesError) {
    }

    override fun onReceived(offerings: Offerings) {
        manager.scope.launch { OfferingsCollector(manager, offerings)() }
    }
}
