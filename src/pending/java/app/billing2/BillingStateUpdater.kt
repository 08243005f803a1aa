/*
 * Implements a one-argument function whose behavior depends on which constructor built it. The
 * first constructor stores credits, subscription, plan list, platform and quota, and invoke
 * returns a copy of the BillingOptionsState holding them plus a credits ratio. The second stores
 * other values in the same untyped fields, and invoke packs two differences into an offset and
 * passes it on. invoke casts the fields back, so each field must hold the type its constructor
 * gave.
 */
package app.billing2

import L1.h0_2
import L1.r0_2
import L1.s0_2
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsState
import m2.j_2
import m2.l_2
import x0.G0_2

class BillingStateUpdater : (Any) -> Any {
    private val subscription: Any
    private val plans: Any
    private val state: Any
    private val creditsLeft: Int
    private val quota: Int
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke branches on it.
     */
    private val kind: Int

    constructor(creditsLeft: Int, subscription: SubscriptionInfoResponse, plans: ArrayList<*>, state: BillingPlatform, quota: Int) {
        kind = 0
        this.creditsLeft = creditsLeft
        this.subscription = subscription
        this.plans = plans
        this.state = state
        this.quota = quota
    }

    constructor(subscription: G0_2, creditsLeft: Int, plans: s0_2, quota: Int, state: h0_2) {
        kind = 1
        this.subscription = subscription
        this.creditsLeft = creditsLeft
        this.plans = plans
        this.quota = quota
        this.state = state
    }

    override fun invoke(obj: Any): Any {
        when (kind) {
            0 -> {
                val state = obj as BillingOptionsState
                val subscription = subscription as SubscriptionInfoResponse
                // The ratio is credits over the monthly limit, e.g. 250 of 500 gives 0.5; a zero
                // limit divides by 1 instead, giving the raw credit count.
                val pct = if (subscription.monthlyLimit != 0) {
                    creditsLeft.toFloat() / subscription.monthlyLimit.toFloat()
                } else {
                    creditsLeft.toFloat() / 1.0f
                }
                return state.copy(
                    mergedPlans = plans as List<MergedPlan>,
                    billingPlatform = this.state as BillingPlatform,
                    creditsRemaining = creditsLeft,
                    monthlyLimit = subscription.monthlyLimit,
                    creditsRemainingPct = pct,
                    dailyLimit = quota,
                    plan = subscription.plan
                )
            }
            else -> {
                val layoutScope = obj as r0_2
                val alignment = (subscription as G0_2).q
                // The first difference goes to the high 32 bits; the second is masked to 32 bits
                // so a negative value cannot spread sign bits upward, e.g. 100 - 40 and 50 - 20
                // give (60 shl 32) or 30.
                val placeable = plans as s0_2
                // Packs the leftover width and height into one long
                val offset = alignment.invoke(
                    l_2((creditsLeft - placeable.a).toLong() shl 32 or
                        ((quota - placeable.b).toLong() and 0xFFFFFFFFL)),
                    (state as h0_2).layoutDirection
                ) as j_2
                r0_2.j(layoutScope, placeable, offset.a)
                return Unit
            }
        }
    }
}
