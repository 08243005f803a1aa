package app.continuations

/**
 * A deep link waiting to be handled by the UI (see [DeeplinkStore]).
 */
sealed interface Deeplink

/** No deep link is waiting. */
data object EmptyDeeplink : Deeplink

data object OpenAndroidCreateDeeplink : Deeplink

data object OpenAndroidNotificationsDeeplink : Deeplink

data object OpenAndroidSubscribeDeeplink : Deeplink
