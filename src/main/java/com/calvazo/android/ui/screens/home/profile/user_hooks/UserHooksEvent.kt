/*
 * Base type for hooks-section events, all tagged with screen UserHooks.
 */
package com.calvazo.android.ui.screens.home.profile.user_hooks

import app.mvi.TrackedEvent

sealed class UserHooksEvent : TrackedEvent(
    screen = "UserHooks",
)
