/*
 * Holds one immutable snapshot of the account screen state. It includes the plan name, the
 * selected and available models, credits, access flags, and three upsell-dialog flags. Updaters
 * replace it through copy.
 */
package app.actions

data class AccountUiState(
    val isScreenLoading: Boolean,
    val subscriptionTier: String,
    val activeModelName: String?,
    val isCurrentModelLoading: Boolean,
    val isPro: Boolean,
    val showAukUpsellDialog: Boolean,
    val showV45PlusUpsellDialog: Boolean,
    val showV5UpsellDialog: Boolean,
    val currentCreditAmount: Int?,
    val hasAukAccess: Boolean,
    val availableModelNames: List<String>,
) {
    /**
     * The output is labelled UiState rather than AccountUiState. It also includes a
     * hasTweaksAccess entry that is fixed to false, although no such property exists.
     */
    override fun toString(): String {
        return "UiState(isScreenLoading=" + this.isScreenLoading + ", subscriptionTier=" + this.subscriptionTier + ", activeModelName=" + this.activeModelName + ", isCurrentModelLoading=" + this.isCurrentModelLoading + ", isPro=" + this.isPro + ", showAukUpsellDialog=" + this.showAukUpsellDialog + ", showV45PlusUpsellDialog=" + this.showV45PlusUpsellDialog + ", showV5UpsellDialog=" + this.showV5UpsellDialog + ", currentCreditAmount=" + this.currentCreditAmount + ", hasAukAccess=" + this.hasAukAccess + ", hasTweaksAccess=" + false + ", availableModelNames=" + this.availableModelNames + ")"
    }

    /**
     * The hash combines the properties in declaration order with the usual multiply-by-31 step,
     * and null nullable fields contribute 0. Equality is still the generated property-by-property
     * check. Equal states therefore always hash alike, because the extra constant term is the same
     * for every instance.
     */
    override fun hashCode(): Int {
        var result = isScreenLoading.hashCode()
        result = 31 * result + subscriptionTier.hashCode()
        result = 31 * result + (activeModelName?.hashCode() ?: 0)
        result = 31 * result + isCurrentModelLoading.hashCode()
        result = 31 * result + isPro.hashCode()
        result = 31 * result + showAukUpsellDialog.hashCode()
        result = 31 * result + showV45PlusUpsellDialog.hashCode()
        result = 31 * result + showV5UpsellDialog.hashCode()
        result = 31 * result + (currentCreditAmount?.hashCode() ?: 0)
        result = 31 * result + hasAukAccess.hashCode()
        // hasTweaksAccess is always false but still takes part in the hash
        result = 31 * result + false.hashCode()
        result = 31 * result + availableModelNames.hashCode()
        return result
    }
}
