package app.billing2

import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel

/**
 * Reloads the billing screen's plans: asks RevenueCat for offerings and customer info again and
 * refreshes the subscription from the backend. The collector that [BillingOptionsLoader] started
 * rebuilds the plan list from the new values.
 */
class PlansReloader(private val billingViewModel: BillingOptionsViewModel) {
    suspend operator fun invoke() {
        billingViewModel.revenueCatManager.fetchOfferingsAndCustomerInfo()
        billingViewModel.sunoBillingRepo.refreshSubscription()
    }
}
