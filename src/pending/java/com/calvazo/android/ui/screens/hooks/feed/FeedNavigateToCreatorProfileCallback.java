/*
 * Forwards a tapped creator profile to the hooks feed view model as a NavigateToCreatorProfile
 * event, together with the hook data it came from.
 */
package com.calvazo.android.ui.screens.hooks.feed;

import core.Unit;

import functions.Function1;

import app.hooks.LocalHookData;

import ui.model2.UserHandle;

public final class FeedNavigateToCreatorProfileCallback implements Function1<UserHandle, Unit> {
    public final HooksFeedViewModel $sink;
    public final LocalHookData $source;

    public FeedNavigateToCreatorProfileCallback(HooksFeedViewModel hooksFeedViewModel, LocalHookData localHookData) {
        this.$sink = hooksFeedViewModel;
        this.$source = localHookData;
    }

    @Override
    public final Unit invoke(UserHandle userHandle) {
        // A null handle is not replaced with any fallback. The event is dispatched with a null
        // handle string in that case.
        this.$sink.dispatch(new HooksFeedEvent.NavigateToCreatorProfile(userHandle != null ? userHandle.handle : null, this.$source, null));
        return Unit.INSTANCE;
    }
}
