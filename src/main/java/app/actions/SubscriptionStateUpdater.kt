/*
 * Copies a subscription response into the account UI state in a single atomic update. Inside
 * update, manager is the response parameter, while this.manager is the view model. A null response
 * yields an empty tier, no active model, isPro false, null credits, no Auk access and an empty
 * model list. Both loading flags are cleared in every case.
 */
package app.actions

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import app.task2.ProfileNameFormatter
import kotlinx.coroutines.flow.update

class SubscriptionStateUpdater(
    private val manager: AccountViewModel,
) {
    suspend fun update(manager: SubscriptionInfoResponse?) {
        val temp = manager != null && ProfileNameFormatter.hasFeature(manager, "auk")
        val respModels = manager?.models ?: emptyList()
        val name = respModels.mapNotNull { it.name }
        // The active model is the last entry flagged as default; an entry whose flag is null does
        // not count.
        val bg2 = manager?.models?.lastOrNull { it.isDefaultModel == true }

        // Tier falls back to the level-0 plan name; empty if plans exist but none is level
        // 0.
        val bgColorInt = manager?.plan?.name
            ?: manager?.plans?.firstOrNull { it.level == 0 }?.name
            ?: ""

        // isPro depends only on whether a current plan object exists, not on which plan it is.
        val handle = manager?.plan != null
        this.manager.uiState.update { state ->
            state.copy(
                isScreenLoading = false,
                subscriptionTier = bgColorInt,
                activeModelName = bg2?.name,
                isCurrentModelLoading = false,
                isPro = handle,
                currentCreditAmount = manager?.totalCreditsLeft,
                hasAukAccess = temp,
                availableModelNames = name
            )
        }
    }

}
