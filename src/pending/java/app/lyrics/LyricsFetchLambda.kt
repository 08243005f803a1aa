package app.lyrics

import app.session.config.SessionFetcher
import app.user.SetUserToServicesUseCase
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.session.User

// Failures are reported, not rethrown, so one fetcher cannot stop the others.
suspend fun SetUserToServicesUseCase.fetchLyricsSession(
    fetcher: SessionFetcher,
    user: User,
) {
    // Any Throwable, including cancellation, is caught here and handed to z1_2 instead of
    // propagating.
    try {
        fetcher.fetchSession(user)
    } catch (t: Throwable) {
        z1_2.w().a(t)
    }
}
