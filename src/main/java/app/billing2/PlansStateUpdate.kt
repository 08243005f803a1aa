package app.billing2

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsState

/**
 * The billing screen's state after the plans were built: the plan list, where the subscription
 * was bought, the credits left against the monthly limit, the songs they pay for and the current
 * plan. (The first commit's BillingStateUpdater kind 0; its kind 1 is foundation-layout's internal
 * wrap-content placement, merged into the same class.)
 */
class PlansStateUpdate(
    private val creditsLeft: Int,
    private val subscription: SubscriptionInfoResponse,
    private val plans: List<MergedPlan>,
    private val platform: BillingPlatform,
    private val songsLeft: Int,
) : (BillingOptionsState) -> BillingOptionsState {
    override fun invoke(state: BillingOptionsState): BillingOptionsState {
        // With no monthly limit the raw credit count stands in for the ratio, as the state's own
        // default does.
        val limit = if (subscription.monthlyLimit != 0) subscription.monthlyLimit.toFloat() else 1f
        return state.copy(
            subscriptionPlans = plans,
            billingPlatform = platform,
            currentCreditAmount = creditsLeft,
            monthlyLimit = subscription.monthlyLimit,
            percentageCreditsRemaining = creditsLeft / limit,
            songsRemaining = songsLeft,
            currentPlan = subscription.plan,
        )
    }
}

/** Ends the full-screen loading that the first load turns on, whether or not plans were built. */
object HideOverlayLoading : (BillingOptionsState) -> BillingOptionsState {
    override fun invoke(state: BillingOptionsState): BillingOptionsState = state.copy(showOverlayLoading = false)
}
