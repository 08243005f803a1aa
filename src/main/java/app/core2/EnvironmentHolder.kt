package app.core2

/**
 * The backend environment the app talks to: the local one, served on this machine by the backend
 * stand-in at [LOCAL_HOST].
 */
class EnvironmentHolder(private val prefsDataStoreManager: PrefsDataStoreManager) {
    private val local = EnvironmentConstants(
        clerkCallbackV2 = "http://$LOCAL_HOST/oauth-redirect-v2",
        proBaseUrlV1 = "http://$LOCAL_HOST/api/",
        clerkEnvUrl = "http://$LOCAL_HOST/clerk/",
        gatewayDomain = LOCAL_HOST,
        metricsUrl = "$LOCAL_HOST/metrics",
        oneSignalAppId = "",
        sentryEnvironment = "local",
        segmentApiKey = "",
    )

    fun current(): EnvironmentConstants = local

    companion object {
        const val LOCAL_HOST = "localhost:8080"
    }
}
