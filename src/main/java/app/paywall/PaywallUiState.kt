package app.paywall

import com.revenuecat.purchases.Package

/** UI state for the paywall screen. */
data class PaywallUiState(
    val loading: Boolean = false,
    val fullScreenLoading: Boolean = false,
    /** Message shown in the snackbar. Empty string == no message. */
    val snackBarMessage: String = "",
    /** RevenueCat packages available for purchase, or null. */
    val creditsPackages: List<Package>? = null,
    /** Currently selected credit package, or null if none. */
    val selectedCreditPackage: Package? = null,
)
