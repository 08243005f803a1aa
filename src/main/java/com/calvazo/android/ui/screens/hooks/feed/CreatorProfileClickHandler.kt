/*
 * Acts as a UserHandle callback that dispatches NavigateToCreatorProfile to the view model. The
 * event pairs the tapped handle with the hook captured at construction.
 */
package com.calvazo.android.ui.screens.hooks.feed

import app.hooks.LocalHookData
import ui.model2.UserHandle

private class CreatorProfileClickHandler(
    private val viewModel: HooksFeedViewModel,
    private val hook: LocalHookData
) : (UserHandle) -> Unit {
    override fun invoke(userHandle: UserHandle) {
        viewModel.dispatch(HooksFeedEvent.NavigateToCreatorProfile(userHandle, hook))
    }
}
