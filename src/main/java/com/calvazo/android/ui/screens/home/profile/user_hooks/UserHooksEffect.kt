/*
 * Base type for hooks-section effects, all tagged with screen UserHooks.
 */
package com.calvazo.android.ui.screens.home.profile.user_hooks

import app.mvi.TrackedEffect

sealed class UserHooksEffect : TrackedEffect(
    screen = "UserHooks",
)
