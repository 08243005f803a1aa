/*
 * A callback taking a Composer and an Integer that recomposes one of three composables, each given
 * only the stored modifier. kind picks the target: the shortcut loading indicator for 0,
 * ChipSelector.Content for 1 and AppHelpers.Content for any other.
 */
package app.shortcuts;

import app.common.AppHelpers;

import chips.ChipSelector;

import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselKt;

import composition.Composer;

import composition.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import modifier.ModifierCompanion;

public final class ShortcutCarouselInvoker implements Function2 {
    public final int kind;
    public final ModifierCompanion modifier;

    /**
     * The flags argument is not stored. Every branch passes updateChangedFlags(1) rather than a
     * mask from the caller, so the passed-in value has no effect on recomposition.
     */
    public ShortcutCarouselInvoker(ModifierCompanion modifierCompanion, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is only dereferenced, which throws if it is null; its value
                // does not affect the call.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ShortcutCarouselKt.ShortcutLoadingIndicator(this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 1 calls ChipSelector.Content with the same modifier and the same fixed
                // flags as the other branches.
                ChipSelector.Content(this.modifier, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppHelpers.Content(this.modifier, composer3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
