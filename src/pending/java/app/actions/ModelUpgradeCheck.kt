/*
 * Reacts to a request to select a model by name, using the subscription state cached in the
 * repository. If the model is absent, nothing happens. If it cannot be used, an upsell dialog is
 * raised. Otherwise the choice is saved and shown as active.
 */
package app.actions

import kotlinx.coroutines.flow.update

class ModelUpgradeCheck(
    private val viewModel: AccountViewModel,
    private val modelName: String,
) {
    suspend fun check() {
        val respModels = this.viewModel.subscriptionRepository.state.value?.models ?: emptyList()
        val bg2 = respModels.firstOrNull { it.name == this.modelName } ?: return

        // A null canUse counts as not usable.
        val canUse = bg2.canUse == true

        if (!canUse) {
            // Only these three names raise a dialog; "v4.5" maps to the Auk dialog. Any other
            // unusable model leaves the state unchanged.
            when (this.modelName) {
                "v5" -> this.viewModel.mutableUiState.update { it.copy(showV5UpsellDialog = true) }
                "v4.5+" -> this.viewModel.mutableUiState.update { it.copy(showV45PlusUpsellDialog = true) }
                "v4.5" -> this.viewModel.mutableUiState.update { it.copy(showAukUpsellDialog = true) }
            }
        } else {
            // The preference is saved before the UI shows the model as active.
            this.viewModel.preferencesHolder.saveModel(this.modelName)

            this.viewModel.mutableUiState.update { accountUiState ->
                accountUiState.copy(activeModelName = modelName)
            }
        }
    }
}
