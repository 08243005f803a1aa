/*
 * Picks a model from the subscription info and reduces the screen state with that model, the
 * remaining credits and the subscription info itself.
 */
package app.ui.events

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class SelectDefaultModel(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke(payload: Pair<SubscriptionInfoResponse?, String?>) {
        val (subscriptionInfo, currentModelName) = payload
        val models = subscriptionInfo?.models ?: emptyList()
        // The last model flagged as default wins; if none is flagged, the first model is used; if
        // there are no models, the result is null.
        val defaultModel = models.findLast { it.isDefaultModel == true }
            ?: models.firstOrNull()

        // Prefer the model matching the current name, otherwise the default one
        val selectedModel = models.find { it.name == currentModelName }
            ?: defaultModel
        // A null subscription gives zero credits and a null model, because the model list is then
        // empty.
        viewModel.reduce(
            ModelSelectionState(
                creditsLeft = subscriptionInfo?.totalCreditsLeft ?: 0,
                subscriptionInfo = subscriptionInfo,
                model = selectedModel
            )
        )
    }
}
