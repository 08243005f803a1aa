package app.foreground

/**
 * An app lifecycle event; [OnAppForegrounded] carries the time spent in the background.
 */
interface ForegroundEvent

data object OnAppLaunched : ForegroundEvent

data object OnAppBackgrounded : ForegroundEvent

data object OnAppTerminated : ForegroundEvent
