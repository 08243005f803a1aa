package app.statsig

/**
 * Statsig dynamic configs the app reads, by config name.
 */
enum class ConfigName(val configName: String) {
    CLERK_AUTH_CONFIG("android-clerk-auth"),
    NOTIFICATIONS_BANNER_CONFIG("android-notifications-banner"),
}
