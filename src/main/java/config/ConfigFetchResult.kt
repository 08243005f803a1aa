package config

import update.AppUpdateStatus

/**
 * What the splash screen waits for: the app-version check and whether the remote configuration
 * (translations, feature gates) has been fetched.
 */
data class ConfigFetchResult(
    val appUpdate: AppUpdateStatus,
    val fetched: Boolean,
    /** The splash's own dismissal of a Warn, so a dismissal is a new result for the route. */
    val updateDismissed: Boolean = false,
)
