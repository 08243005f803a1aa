package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records [error] as a non-fatal crash report; [source] is the object that ran into it. */
fun reportNonFatal(source: Any, error: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(error)
}
