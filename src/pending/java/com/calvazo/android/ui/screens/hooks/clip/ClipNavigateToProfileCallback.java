/*
 * Resolves which profile to open when a profile is tapped in the clip player, and sends a
 * NavigateToProfile event to the view model.
 */
package com.calvazo.android.ui.screens.hooks.clip;

import core.Unit;

import functions.Function1;

import app.songlist.Clip;

import ui.model2.UserHandle;

public final class ClipNavigateToProfileCallback implements Function1<UserHandle, Unit> {
    public final Clip $pageState;
    public final ClipPlayerViewModel $sink;

    public ClipNavigateToProfileCallback(Clip clip, ClipPlayerViewModel clipPlayerViewModel) {
        this.$pageState = clip;
        this.$sink = clipPlayerViewModel;
    }

    @Override
    public final Unit invoke(UserHandle userHandle) {
        String string = userHandle != null ? userHandle.handle : null;
        // A null argument, or a handle whose string is null, falls back to the clip's own
        // userHandle. If that is null too, no event is dispatched.
        if (string == null) {
            string = this.$pageState.userHandle;
        }
        if (string != null) {
            this.$sink.dispatch(new HookClipPlayerEvent.NavigateToProfile(string, null));
        }
        return Unit.INSTANCE;
    }
}
