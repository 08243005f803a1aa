/*
 * Records the given throwable in Firebase Crashlytics as a non-fatal exception.
 */
package app.auth.flow

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun handleAuthException(viewModel: SessionViewModel, exception: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(exception)
}
