/*
 * Holds the immutable BillingOptions screen state: loading flags, merged plans, billing platform,
 * credit counts and current plan.
 */
package com.calvazo.android.ui.screens.home.profile.settings.billing.options

import app.billing2.BillingPlatform
import app.billing2.MergedPlan
import app.mvi.ScreenState
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

/**
 * percentageCreditsRemaining defaults to a fraction built from the two earlier parameters,
 * dividing by 1 when monthlyLimit is 0. For example, 250 of 500 gives 0.5, while 250 with a limit
 * of 0 gives 250.0. copy() does not recompute it, so it keeps its old value unless passed.
 */
data class BillingOptionsState(
    val showOverlayLoading: Boolean = false,
    val showSunoCustomerLinkingIdError: Boolean = false,
    val cardLoading: Boolean = false,
    val subscriptionPlans: List<MergedPlan> = emptyList(),
    val billingPlatform: BillingPlatform = BillingPlatform.NONE,
    val currentCreditAmount: Int = 0,
    val monthlyLimit: Int = 0,
    val percentageCreditsRemaining: Float = currentCreditAmount / if (monthlyLimit == 0) 1f else monthlyLimit.toFloat(),
    val songsRemaining: Int? = null,
    val currentPlan: UsagePlanSchema? = null,
    val hasTopUpsAccess: Boolean = false,
) : ScreenState
