/*
 * Composable callback that holds one untyped argument, a changed-flags integer and a selector.
 * When invoked, it casts the argument to the type the selected function expects and calls that
 * function with the Composer. Selector 0 calls IconComposable.Icon, 1 calls the playlist sheet's
 * SheetHeader and 2 calls DialogHostKt.b. Every other value calls FollowListScreenKt.screenTitle.
 */
package app.player2;

import base.Unit;

import functions.Function0;
import functions.Function2;

import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import composition.Composer;
import composition.ComposerUtils;

import icons.IconComposable;

import app.ui.followers.ScreenType;

import graphics.Color2;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetKt;
import com.calvazo.android.ui.screens.home.profile.followers.FollowListScreenKt;

public final class ContentLambda implements Function2 {
    /**
     * Its runtime type must match the selector: Color2 for 0, Function0 for 1, DialogNavigator for
     * 2 and ScreenType otherwise. Otherwise the cast in invoke throws ClassCastException.
     */
    public final Object field;

    // Selects which composable this lambda invokes
    public final int i;

    public final int string;

    public ContentLambda(int changed, int selector, Object value) {
        i = selector;
        this.field = value;
        string = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int selector = i;
        Composer composer = (Composer) composerObj;
        Integer changedValue = (Integer) changedObj;
        switch (selector) {
            case 0: {
                changedValue.intValue();
                int flags = ComposerUtils.updateChangedFlags(this.string | 0x01);
                IconComposable.Icon((Color2) field, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.intValue();
                int flags = ComposerUtils.updateChangedFlags(this.string | 0x01);
                AddToPlaylistBottomSheetKt.SheetHeader((Function0) field, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                // This case alone passes both the incoming Integer and the stored flags through
                // unchanged, and it returns whatever DialogHostKt.b returns instead of Unit.
                int changed = changedValue;
                return DialogHostKt.b((DialogNavigator) field, this.string, composer, changed);
            }
            default: {
                changedValue.intValue();
                int flags = ComposerUtils.updateChangedFlags(this.string | 0x01);
                FollowListScreenKt.screenTitle((ScreenType) field, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
