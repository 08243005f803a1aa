package config

import update.AppUpdateStatus

/**
 * What the splash screen waits for: the app-version check and whether the remote configuration
 * (translations, feature gates) has been fetched.
 */
data class ConfigFetchResult(
    val appUpdate: AppUpdateStatus,
    val fetched: Boolean,
)
