package app.revenuecat

import app.purchases.OfferingsCollector
import app.purchases.SubscriptionManager
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import kotlinx.coroutines.launch

/**
 * Hands the offerings RevenueCat returns to the manager's events; an error hands on no offerings
 * (null), so the billing screen still shows the backend's plans.
 */
class OfferingsCallback(private val manager: SubscriptionManager) : ReceiveOfferingsCallback {
    override fun onError(error: PurchasesError) {
        manager.scope.launch { manager.events.emit(null) }
    }

    override fun onReceived(offerings: Offerings) {
        manager.scope.launch { OfferingsCollector(manager, offerings)() }
    }
}
