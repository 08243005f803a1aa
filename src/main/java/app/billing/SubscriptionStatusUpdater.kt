/*
 * Fetches the user's subscription from the billing service and publishes it through observable
 * state. A successful refresh stores the response in subscriptionInfo and then sets state from it,
 * and isUserSubscribed follows subscriptionInfo. A failed refresh changes neither flow, records
 * the error to Crashlytics and returns false.
 */
package app.billing

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import errors.CallErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow as ValueFlow

class SubscriptionStatusUpdater(
    val billingService: BillingService,
) {
    /**
     * Latest subscription response, null until refreshSubscription first succeeds. A later failure
     * leaves the last stored value in place.
     */
    val subscriptionInfo: ValueFlow<SubscriptionInfoResponse?> = ValueFlow(null)

    /** Whether the stored subscription is active; false until one is known. */
    val isUserSubscribed: Flow<Boolean> = subscriptionInfo.map { it?.isActive == true }

    /** The plan and models of the stored subscription; unpaid until one is known. */
    val state: ValueFlow<BillingState> = ValueFlow(BillingState.Unpaid)

    suspend fun refreshSubscription(): Boolean {
        return when (val result = billingService.getSubscriptionInfo()) {
            is Either.Left -> {
                val throwable = CallErrors.toThrowable(result.value)
                FirebaseCrashlytics.getInstance().recordException(throwable)
                false
            }
            is Either.Right -> {
                val info = result.value
                // Reads the current value and swaps in the new info. It retries only if another
                // writer changed the value between the read and the swap, so the new info always
                // ends up stored.
                do {
                    val current = subscriptionInfo.value
                } while (!subscriptionInfo.compareAndSet(current, info))
                // Set after subscriptionInfo, so a collector of both flows can briefly see the new
                // info alongside the old plan.
                state.value = BillingState.of(info)
                true
            }
        }
    }
}
