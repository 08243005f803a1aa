package app.auth.flow

/**
 * An event of the session flow: SessionViewModel emits it and AuthEventCollector acts on it.
 */
interface WelcomeScreenState2

/** A sign-up finished: the logged-in graph opens at onboarding. */
data object ProfileScreenState2 : WelcomeScreenState2

/** Signing in failed. */
data object StatusSuspendLambdaUpload : WelcomeScreenState2

/** The session user was handed to the services. */
data object SyncedState : WelcomeScreenState2

data object SongDetailsViewModel : WelcomeScreenState2

/** The user is logged out: the logged-out graph opens. */
data object LoggedOut : WelcomeScreenState2

/** The user is logged in: the session user is synced. */
data object LoginSuspend : WelcomeScreenState2

/** The app configuration was loaded: the logged-in graph opens. */
data object SearchRequest2 : WelcomeScreenState2

/** The logged-in graph opens at home. */
data object GenRepository : WelcomeScreenState2
