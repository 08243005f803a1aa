/*
 * Defines the BillingOptions screen events, passing each to TrackedEvent with the screen name and
 * a keepEventForAnalytics flag that defaults to true.
 */
package com.calvazo.android.ui.screens.home.profile.settings.billing.options

import app.billing2.MergedPlan
import app.mvi.TrackedEvent

sealed class BillingOptionsEvent(keepEventForAnalytics: Boolean = true) : TrackedEvent(screen = "BillingOptions", keepEventForAnalytics = keepEventForAnalytics) {
    data class OnPlanClicked(val mergedSunoBillingRevCatPlan: MergedPlan) : BillingOptionsEvent()
    /**
     * Passes false for keepEventForAnalytics, while OnPlanClicked keeps the default true.
     */
    data class OnSetLoading(val isLoading: Boolean) : BillingOptionsEvent(false)
}
