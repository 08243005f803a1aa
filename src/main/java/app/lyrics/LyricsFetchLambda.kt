package app.lyrics

import app.session.config.SessionFetcher
import app.user.SetUserToServicesUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.session.User

// Failures are reported, not rethrown, so one fetcher cannot stop the others.
suspend fun SetUserToServicesUseCase.fetchLyricsSession(
    fetcher: SessionFetcher,
    user: User,
) {
    // Any Throwable, including cancellation, is caught here and handed to the crash reporter instead of
    // propagating.
    try {
        fetcher.fetchSession(user)
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
