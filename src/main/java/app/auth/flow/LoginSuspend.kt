/*
 * Signs in through OAuth, starts session polling, syncs the user, then emits a success or failure
 * event.
 */
package app.auth.flow

import app.auth.clerk.ClerkAuthRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException

suspend fun SessionViewModel.loginSuspend(provider: String) {
    try {
        val isSignUp = (authManager as ClerkAuthRepository).signInWithOauth(provider)
        // Read later by emitDialog to pick its event.
        started = isSignUp
        (authManager as ClerkAuthRepository).startSessionPolling()
        syncUser()
        events.emit(OnOauthDeeplinkSuccess(isSignUp))
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not recorded as a login failure.
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        events.emit(StatusSuspendLambdaUpload)
    }
}
