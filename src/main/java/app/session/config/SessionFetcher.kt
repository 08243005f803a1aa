package app.session.config

import com.calvazo.android.common_networking.remote.session.User

/**
 * Returns either the session result or a suspension marker, and later resumes through
 * continuation.
 */
interface SessionFetcher {
    suspend fun fetchSession(user: User?)
}
