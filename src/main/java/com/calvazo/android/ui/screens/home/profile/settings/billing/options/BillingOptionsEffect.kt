/*
 * Defines the one-off effects of the BillingOptions screen, tracked under that screen name, each
 * reporting a completed subscription through one of two billing backends.
 */
package com.calvazo.android.ui.screens.home.profile.settings.billing.options

import app.mvi.TrackedEffect
import com.revenuecat.purchases.Package
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

sealed class BillingOptionsEffect : TrackedEffect(screen = "BillingOptions") {
    data class UserSubscribedToGooglePlayStorePlan(val revCatPlan: Package) : BillingOptionsEffect()
    /**
     * Unlike the Play Store effect, this one may carry a null plan.
     */
    data class UserSubscribedToStripePlan(val sunoPlan: UsagePlanSchema?) : BillingOptionsEffect()
}
