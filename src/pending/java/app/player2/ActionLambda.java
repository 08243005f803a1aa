/*
 * Composable callback that, when invoked with a Composer, renders one item model through a
 * function picked by the selector given at construction. Selectors 0 and 1 both call A1_2.m, and
 * any other value calls ItemComposables.ItemContent.
 */
package app.player2;

import media.ItemModel;

import base.Unit;

import functions.Function2;

import composition.Composer;
import composition.ComposerUtils;

import com.google.android.gms.internal.measurement.A1_2;

import network.ItemComposables;

public final class ActionLambda implements Function2 {

    public final ItemModel $model;

    public final int $$changed;

    public final int switchingField;

    public ActionLambda(ItemModel p1, int p2, int selector) {

        switchingField = selector;

        $model = p1;

        $$changed = p2;

    }


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {

        Composer composer = (Composer) composerObj;

        ((Integer) changedObj).intValue();

        switch(switchingField) {
            case 0 -> {
                // The stored $$changed gets its lowest bit set before conversion, so 0b0100
                // becomes 0b0101. The Integer passed to invoke is unboxed but not used.
                int flags = ComposerUtils.updateChangedFlags($$changed | 0b1);
                A1_2.m($model, composer, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                int flags = ComposerUtils.updateChangedFlags($$changed | 0b1);
                A1_2.m($model, composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
                int flags = ComposerUtils.updateChangedFlags($$changed | 1);
                ItemComposables.ItemContent($model, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

}
