package app.purchases

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.revenuecat.OfferingsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SubscriptionManager(
    applicationScope: CoroutineScope
) : SubscriptionService {
    val scope: CoroutineScope = applicationScope

    /**
     * Has no replay, so offerings emitted before a subscriber starts collecting are not seen by
     * it. A failed fetch emits null: no offerings.
     */
    val events = MutableSharedFlow<Offerings?>()
    /**
     * Stays null until the first customer info is received.
     */
    val customerInfo = MutableStateFlow<CustomerInfo?>(null)
    val loggedInUserId = MutableSharedFlow<Boolean>()

    init {
        scope.launch {
            // Offerings are fetched once, when the manager is constructed.
            Purchases.sharedInstance.getOfferingsWith { offerings ->
                scope.launch {
                    // Launched in scope because the callback is not a coroutine and emitting must
                    // suspend.
                    OfferingsCollector(manager = this@SubscriptionManager, offerings = offerings)()
                }
            }
        }
    }

    override fun logIn(sunoUserId: String) {
        Purchases.sharedInstance.logIn(sunoUserId, CustomerInfoCallback(this, 1))
    }

    /** Asks RevenueCat for offerings and customer info; the callbacks fill [events] and [customerInfo]. */
    @Suppress("UNCHECKED_CAST")
    fun fetchOfferingsAndCustomerInfo() {
        scope.launch(block = PurchasesSyncTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun fetchOfferings() {
        Purchases.sharedInstance.getOfferings(OfferingsCallback(this))
    }

    fun putEmail(email: String) {
        Purchases.sharedInstance.setEmail(email)
    }
}
