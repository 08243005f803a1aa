package subscription

import kotlinx.coroutines.CoroutineScope

/**
 * Billing work that lives as long as the app, on the application scope.
 */
class BillingLifecycle(val scope: CoroutineScope)
