package app.billing

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.common_networking.remote.session.Model

/**
 * What the song actions read of the subscription: the plan's credits and the models on offer.
 * Unpaid until subscription info arrives.
 */
data class BillingState(
    val plan: BillingPlan,
    val availableModels: List<Model>,
) {
    companion object {
        val Unpaid = BillingState(BillingPlan(known = false, songsLeft = 0, remasterCreditsRemaining = 0), emptyList())

        fun of(info: SubscriptionInfoResponse?): BillingState =
            if (info == null) {
                Unpaid
            } else {
                BillingState(
                    plan = BillingPlan(
                        known = info.isActive,
                        songsLeft = info.totalCreditsLeft,
                        remasterCreditsRemaining = info.freeMobileRemastersRemaining ?: 0,
                    ),
                    availableModels = info.models,
                )
            }
    }
}

/** [known] is true for an active paid plan. */
data class BillingPlan(
    val known: Boolean,
    val songsLeft: Int,
    val remasterCreditsRemaining: Int,
)

/** A model that can remaster songs. */
val Model.isRemaster: Boolean
    get() = capabilities?.contains("remaster") == true
