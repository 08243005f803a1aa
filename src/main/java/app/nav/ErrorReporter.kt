/*
 * Forwards caught errors to Firebase Crashlytics as recorded non-fatal exceptions.
 */
package app.nav

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorReporter(private val viewModel: HomeViewModel) {
    fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
