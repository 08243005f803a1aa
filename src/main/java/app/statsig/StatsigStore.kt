package app.statsig

/**
 * Statsig experiments that act as parameter stores, by experiment name.
 */
enum class StatsigStore(val storeName: String) {
    AndroidHooks("android-hooks"),
}
