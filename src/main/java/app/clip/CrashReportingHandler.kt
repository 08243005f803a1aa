package app.clip

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * CrashReportingHandler — flow error handler.
 * Passes the caught exception to Crashlytics for error reporting.
 */
class CrashReportingHandler(
    private val owner: SongActionsViewModel,
    private val exception: Throwable,
) {
    /**
     * Only forwards the captured exception to the reporter; the owner is not used.
     */
    suspend fun handle() {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
