/*
 * Renders one of two fixed icons as composable content. The variant picks the painter resource,
 * the description string and the number given with the modifier. The two shared instances cover
 * both variants, and ToggleStyles and ButtonStyles wrap TOGGLE_ICON and BUTTON_ICON as composable
 * lambdas.
 */
package app.ui.components;

import core.Unit;

import material.TextComposables;

import runtime.Composer;

import runtime.ComposerImpl;

import ui.ModifierCompanion;

import resources.ComposeHelpers;

import util.Utils;

import functions.Function2;

public final class IconContent implements Function2 {

    public static final IconContent TOGGLE_ICON = new IconContent(0);

    public static final IconContent BUTTON_ICON = new IconContent(1);

    public final int variant;

    public IconContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    // The low two bits of the change mask equal 2 when the inputs are reported
                    // unchanged. If the composer is also skipping, nothing is drawn again and the
                    // group is closed, which keeps the composer's group structure balanced.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // This branch draws with a modifier value of 42. The 384 and 8 at the end
                        // are flag arguments passed through unchanged.
                        TextComposables.icon(ComposeHelpers.painterResource(2131231533, composer, 0), Utils.stringResource(composer, 2131886956),
                                androidx.compose.foundation.layout.d_2.p(ModifierCompanion.INSTANCE, 42), 0L, composer, 384, 8);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Matches the variant 0 branch except for the two resource ids and a
                        // modifier value of 40.
                        TextComposables.icon(ComposeHelpers.painterResource(2131231619, composer, 0), Utils.stringResource(composer, 2131887183),
                                androidx.compose.foundation.layout.d_2.p(ModifierCompanion.INSTANCE, 40), 0L, composer, 384, 8);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
