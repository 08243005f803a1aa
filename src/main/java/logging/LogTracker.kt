package logging

import app.session.config.SessionFetcher
import com.calvazo.android.common_networking.remote.session.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Keys crash logs to the signed-in user: each session change sets (or, signed out, clears) the
 * Crashlytics user id.
 */
class LogTracker : SessionFetcher {
    override suspend fun fetchSession(user: User?) {
        FirebaseCrashlytics.getInstance().setUserId(user?.id.orEmpty())
    }
}
