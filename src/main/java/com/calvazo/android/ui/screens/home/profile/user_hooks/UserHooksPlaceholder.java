/*
 * Holds one shared instance and has no fields or behavior of its own.
 */
package com.calvazo.android.ui.screens.home.profile.user_hooks;

public final class UserHooksPlaceholder {
    public static final UserHooksPlaceholder INSTANCE = new UserHooksPlaceholder();
}
