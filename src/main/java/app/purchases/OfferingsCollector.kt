/*
 * When invoked, emits the held offerings to the manager's events flow.
 */
package app.purchases

import com.revenuecat.purchases.Offerings

class OfferingsCollector(
    private val manager: SubscriptionManager,
    private val offerings: Offerings,
) {
    suspend operator fun invoke() = with(manager) {
        events.emit(offerings)
    }
}
