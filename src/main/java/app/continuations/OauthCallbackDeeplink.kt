package app.continuations

/**
 * Incoming OAuth Callback
 */
data class OauthCallbackDeeplink(val rotatingTokenNonce: String) : Deeplink
