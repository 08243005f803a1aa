/*
 * Builds one shared d_2 at class load from the FollowersContentLambda singleton and exposes it as
 * profileFollowersScreen.
 */
package app.ui.followers;

import k1.d_2;

public abstract class FollowersScreenHolder {
    public static final d_2 profileFollowersScreen;

    static {
        FollowersContentLambda screen = FollowersContentLambda.INSTANCE;
        profileFollowersScreen = new d_2(screen, false, -1588671490);
    }
}
