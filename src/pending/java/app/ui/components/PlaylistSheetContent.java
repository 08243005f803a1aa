/*
 * Replays a composable call with a stored action, modifier and change flags. Variant 0 draws an
 * icon button and any other variant draws the playlist sheet header. Both calls take the flags
 * first and the modifier last.
 */
package app.ui.components;

import widgets.Buttons;

import core.Unit;

import ui.Modifier;

import functions.Function0;

import functions.Function2;

import runtime.Composer;

import runtime.ComposerUtils;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetKt;

public final class PlaylistSheetContent implements Function2 {

    public final int variant;

    public final Function0 action;

    public final Modifier modifier;

    public final int changed;

    public PlaylistSheetContent(Function0 action, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // The incoming mask is never read. The captured flags, with the low bit set and
                // then normalized, are used instead.
                Buttons.iconButton(ComposerUtils.updateChangedFlags(this.changed | 1), this.action, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                AddToPlaylistBottomSheetKt.PlaylistSheetHeader(ComposerUtils.updateChangedFlags(this.changed | 1), this.action, composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
