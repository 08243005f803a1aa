/*
 * Handles RevenueCat customer-info and log-in callbacks for a SubscriptionManager. A customer-info
 * result replaces the manager's customerInfo state. A log-in result starts a new customer-info
 * request, then emits whether the original app user id is non-empty.
 */
package app.purchases

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomerInfoCallback(
    private val manager: SubscriptionManager,
    // 0 for a customer info request, 1 for a log-in request
    private val kind: Int,
): ReceiveCustomerInfoCallback, LogInCallback {

    override fun onError(error: PurchasesError) {
        // Errors are ignored
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        manager.customerInfo.update {
            customerInfo
        }
    }

    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
        manager.scope.launch {
            // Passing a kind-0 callback sends this request's result to onReceived(customerInfo)
            // above.
            Purchases.sharedInstance.getCustomerInfo(
                callback = CustomerInfoCallback(
                    manager,
                    0
                )
            )

            manager.loggedInUserId.emit(customerInfo.originalAppUserId.isNotEmpty())
        }
    }
}
