/*
 * Lazily builds a log line about a user id change; kind 0 names analytics, and any other kind
 * names Firebase Crashlytics.
 */
package app.analytics;

import com.calvazo.android.common_networking.remote.session.User;

import kotlin.jvm.functions.Function0;

public final class UserIdLogMessage implements Function0 {
    public final int kind;
    public final User $user;

    public UserIdLogMessage(User user, int kind) {
        this.kind = kind;
        this.$user = user;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                User user = this.$user;
                // A null user prints as null, so the text reads setting analytics userId to
                // `null`.
                return "setting analytics userId to `" + (user != null ? user.getId() : null) + "`";
            }
            default: {
                User user = this.$user;
                return "setting Firebase Crashlytics userId to `" + (user != null ? user.getId() : null) + "`";
            }
        }
    }
}
