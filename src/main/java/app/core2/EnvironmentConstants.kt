package app.core2

/**
 * Hosts, keys and ids of one backend environment.
 */
data class EnvironmentConstants(
    val clerkCallbackV2: String,
    val proBaseUrlV1: String,
    val clerkEnvUrl: String,
    val gatewayDomain: String,
    val metricsUrl: String,
    val oneSignalAppId: String,
    val sentryEnvironment: String,
    val segmentApiKey: String,
    val brazeApiKey: String = "",
)
