package app.core2

import com.calvazo.android.common_networking.di.BackendUrls
import java.net.URI

/**
 * The backend environment the app talks to: the local one, served on this machine by the backend
 * stand-in at [BackendUrls].
 */
class EnvironmentHolder(private val prefsDataStoreManager: PrefsDataStoreManager) {
    fun current(): EnvironmentConstants {
        val backend = URI(BackendUrls.backend)
        return EnvironmentConstants(
            // An app link of the gateway host: DeepLinkCoroutine resolves only https links of it.
            clerkCallbackV2 = "https://${backend.host}/oauth-redirect-v2",
            proBaseUrlV1 = BackendUrls.apiBaseUrl,
            clerkEnvUrl = BackendUrls.clerkBaseUrl,
            gatewayDomain = backend.host,
            metricsUrl = "${backend.authority}/metrics",
            oneSignalAppId = "",
            sentryEnvironment = "local",
            segmentApiKey = "",
        )
    }
}
