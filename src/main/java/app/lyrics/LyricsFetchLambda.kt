package app.lyrics

import app.session.config.SessionFetcher
import app.user.SetUserToServicesUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.session.User
import kotlin.coroutines.cancellation.CancellationException

// Failures are reported, not rethrown, so one fetcher cannot stop the others.
suspend fun SetUserToServicesUseCase.fetchLyricsSession(
    fetcher: SessionFetcher,
    user: User,
) {
    // Any Throwable other than cancellation is caught here and handed to the crash reporter instead of
    // propagating.
    try {
        fetcher.fetchSession(user)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
