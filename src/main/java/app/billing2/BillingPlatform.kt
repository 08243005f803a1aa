package app.billing2

/**
 * Where the user's subscription was bought, read from the backend's `subscription_platform`
 * ("google", "stripe", "apple"); NONE when there is no subscription or the platform is unknown.
 * Decides what a click on a plan does.
 */
enum class BillingPlatform {
    STRIPE,
    GOOGLE_PLAY,
    AMAZON,
    APPLE,
    NONE,
}
