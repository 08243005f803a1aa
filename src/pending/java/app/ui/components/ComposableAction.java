/*
 * Adapts a stored no-argument action into a composable call that takes a Composer and a change
 * mask. Variant 0 renders an image button, any other variant renders a create-playlist row, and
 * the action is passed to either one.
 */
package app.ui.components;

import app.dispatch2.ImageButton;

import runtime.Composer;

import runtime.ComposerUtils;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetKt;

import core.Unit;

import functions.Function0;

import functions.Function2;

public final class ComposableAction implements Function2 {

    public final int variant;

    public final Function0 action;

    /**
     * The middle constructor argument is not stored.
     */
    public ComposableAction(Function0 action, int ignored, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // The incoming mask is never read, and a fixed value of 1 is normalized and passed
                // on instead.
                ImageButton.imageButton(this.action, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AddToPlaylistBottomSheetKt.CreatePlaylistRow(this.action, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
