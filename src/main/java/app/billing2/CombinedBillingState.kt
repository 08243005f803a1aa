/*
 * Bundles the backend subscription info with RevenueCat customer info and offerings, each
 * nullable, as the single input that BillingPlansLoader.load reads.
 */
package app.billing2

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse

data class CombinedBillingState(
    val billingInfo: SubscriptionInfoResponse?,
    val customerInfo: CustomerInfo?,
    val offerings: Offerings?
) {
    override fun toString(): String {
        return "CombinedSunoBillingRevCatState(billingInfo=" + this.billingInfo + ", customerInfo=" + this.customerInfo + ", offerings=" + this.offerings + ")"
    }
}
