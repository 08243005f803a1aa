package app.clip

import com.google.android.gms.internal.measurement.z1_2

/**
 * CrashReportingHandler — flow error handler.
 * Passes the caught exception to [z1_2] for error reporting.
 */
class CrashReportingHandler(
    private val owner: SongActions,
    private val exception: Throwable,
) {
    /**
     * Only forwards the captured exception to the reporter; the owner is not used.
     */
    suspend fun handle() {
        z1_2.w().a(exception)
    }
}
