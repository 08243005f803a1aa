/*
 * Renders one pager page as a plan card, reading the plan at the given index from a state snapshot
 * and dispatching OnPlanClicked to the ViewModel on click. Badge, price and pre-discount annual
 * price come from the plan's display period, level and RevenueCat product price.
 */
package com.calvazo.android.ui.screens.home.profile.settings.billing.options

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.billing2.BillingPlatform
import components.SheetLayout
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

class BillingOptionsPageContent(
    private val state: BillingOptionsState?,
    private val viewModel: BillingOptionsViewModel,
) {

    @Composable
    operator fun invoke(pager: PagerScope, index: Int) {
        Box(
            modifier = d_2.f(Modifier, 1f),
            contentAlignment = Alignment.Center,
        ) {
            Box(modifier = d_2.w(Modifier, 2).align(Alignment.Center)) {
                // If state is null or the lookup yields null, the inner box stays empty.
                val mergedSunoBillingRevCatPlan = state?.subscriptionPlans?.get(index) ?: return@Box
                // An annual badge reads "Billed annually", a newline, then "(20% off)", since 100
                // * 0.2 rounds to 20. At level 0 only the newline and "(20% off)" remain. Other
                // badges are "Billed <period>", or empty for an empty period or level 0. Level 0
                // shows a locale-formatted zero price. The view-subscription option is off only
                // for GOOGLE_PLAY and NONE.
                SheetLayout.PlanCard(
                    displayPlanName = mergedSunoBillingRevCatPlan.displayTitle,
                    badgeText = if (mergedSunoBillingRevCatPlan.  displayPeriod == "annually") {
                        (if (mergedSunoBillingRevCatPlan.  sunoPlan?.level == 0) "" else "Billed ${mergedSunoBillingRevCatPlan.  displayPeriod}") + "\n(${(100 * 0.2).roundToInt()}% off)"
                    } else if (mergedSunoBillingRevCatPlan.  displayPeriod.isEmpty() || mergedSunoBillingRevCatPlan.  sunoPlan?.level == 0) {
                        ""
                    } else {
                        "Billed ${mergedSunoBillingRevCatPlan.  displayPeriod}"
                    },
                    price = if (mergedSunoBillingRevCatPlan.  sunoPlan?.level == 0) NumberFormat.getCurrencyInstance(
                        Locale.getDefault()
                    ).format(0L) else mergedSunoBillingRevCatPlan.  revCatPlan?.product?.price?.formatted ?: "",
                    period = mergedSunoBillingRevCatPlan.  displayPeriod,
                    planDetails = mergedSunoBillingRevCatPlan.  planDetails,
                    isViewSubscriptionEnabled = !(state.billingPlatform == BillingPlatform.GOOGLE_PLAY || state.billingPlatform == BillingPlatform.NONE),
                    isSubscribedToPlan = mergedSunoBillingRevCatPlan.  isActive,
                    onPlanClick = { viewModel.dispatch(BillingOptionsEvent.OnPlanClicked(mergedSunoBillingRevCatPlan)) },
                    isLoading = state.cardLoading,
                    // Annual price before the 20% discount
                    monthlyEquivalentPrice = if (mergedSunoBillingRevCatPlan.  displayPeriod == "annually") mergedSunoBillingRevCatPlan.  revCatPlan?.product?.price?.let { price ->
                        val currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault())
                        currencyInstance.maximumFractionDigits = price.currencyCode.length
                        // The currency comes from the product, while the default locale still sets
                        // symbols placement and separators.
                        currencyInstance.currency = Currency.getInstance(price.currencyCode)
                        // For example, amountMicros 9,990,000 is 9.99, and 9.99 / 0.8 = 12.4875.
                        currencyInstance.format(1.0 / (1.0 - 0.2) * price.amountMicros / 1000000)
                    } else null,
                )
            }
        }
    }
}
