/*
 * Disabled hides the hooks section. Loading and Loaded also implement Enabled, which is the only
 * input EnabledContent accepts.
 */
package com.calvazo.android.ui.screens.home.profile.user_hooks

import app.hooks.LocalHookData
import kotlinx.collections.immutable.ImmutableList
import app.mvi.ScreenState

sealed interface UserHooksState : ScreenState {
    sealed interface Enabled : UserHooksState

    data object Disabled : UserHooksState
    data object Loading : UserHooksState, Enabled

    data class Loaded(
        val hooks: ImmutableList<LocalHookData>,
        val isSelf: Boolean,
    ) : UserHooksState, Enabled

    companion object
}
