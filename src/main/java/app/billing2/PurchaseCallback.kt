/*
 * Serves as the untyped two-argument callback for a purchase attempt, with one instance per
 * outcome chosen by kind. The arguments are cast to that outcome's types, then the plans are
 * reloaded and the loading flag is cleared on the view model.
 */
package app.billing2

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsEvent
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel

class PurchaseCallback(
    val viewModel: BillingOptionsViewModel,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    // kind 0 handles a failed purchase, any other value a completed one
    override fun invoke(opt1: Any?, opt2: Any?) {
        // Both branches do the same view model work, so the kind only decides which casts run.
        when (kind) {
            0 -> {
                // These casts throw if the arguments do not match, for example a null second
                // argument on kind 0.
                val error = opt1 as PurchasesError
                val userCancelled = opt2 as Boolean
                viewModel.reloadPlans()
                viewModel.dispatch(BillingOptionsEvent.OnSetLoading(false))
            }
            else -> {
                // Only the store transaction may be null here; customer info must be present.
                val storeTransaction = opt1 as StoreTransaction?
                val customerInfo = opt2 as CustomerInfo
                viewModel.reloadPlans()
                viewModel.dispatch(BillingOptionsEvent.OnSetLoading(false))
            }
        }
    }
}
