package billing

import com.calvazo.android.common_networking.remote.billing.BillingService

/**
 * Reaches the backend's billing endpoints.
 */
class BillingProvider(val billingService: BillingService)
