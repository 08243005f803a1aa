package app.purchases

/** The store account the purchases belong to. */
interface SubscriptionService {
    /** Ties the store's purchases to the app's user id. */
    fun logIn(sunoUserId: String)
}
