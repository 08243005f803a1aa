package app.session.config;

import app.lyrics.LyricsFetchLambda;

import com.calvazo.android.common_networking.remote.session.User;

/**
 * Returns either the session result or a suspension marker, and later resumes through
 * continuation.
 */
public interface SessionFetcher {
    Object fetchSession(User user, LyricsFetchLambda continuation);
}
