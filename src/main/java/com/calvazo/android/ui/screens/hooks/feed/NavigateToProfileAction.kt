/*
 * Wraps the stored handle string in a UserHandle and passes a NavigateToProfile effect to
 * onEffect, suspending until that callback returns.
 */
package com.calvazo.android.ui.screens.hooks.feed

import ui.model2.UserHandle

private class NavigateToProfileAction(
    private val handle: String,
    private val onEffect: suspend (effect: HooksFeedEffect) -> Unit
) {
    suspend operator fun invoke() {
        onEffect(HooksFeedEffect.NavigateToProfile(UserHandle(handle)))
    }
}
