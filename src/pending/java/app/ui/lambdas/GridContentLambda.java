/*
 * Closure that stores an adaptive grid's inputs when it is built. Each time it is invoked with a
 * Composer, it calls Comparisons.adaptiveGrid with exactly those inputs. The second invoke
 * argument is ignored. Every field is final, so each call composes the grid with the same layout
 * info, modifier, state, item provider, padding, animator, scroll behavior, direction flag and
 * measure callback; only the composer differs.
 */
package app.ui.lambdas;

import core.Unit;

import functions.Function1;
import functions.Function2;

import gestures.ScrollBehavior;

import app.dispatch.Comparisons;

import layoutparams.GridAnimator;
import layoutparams.PaddingValues;
import layoutparams.RememberState;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.ModifierCompanion;

public final class GridContentLambda implements Function2 {
    public final PaddingValues contentPadding;
    public final GridState gridState;

    public final RememberState itemProvider;
    public final MinItemSize layoutInfo;
    public final GridAnimator gridAnimator;
    public final ScrollBehavior layoutDirection;

    public final boolean reverseLayout;
    public final Function1 onMeasured;
    public final ModifierCompanion modifier;

    public GridContentLambda(MinItemSize layoutInfo, ModifierCompanion modifier, GridState gridState, RememberState itemProvider, PaddingValues contentPadding, GridAnimator gridAnimator, ScrollBehavior layoutDirection, boolean reverseLayout, Function1 onMeasured, int flags) {
        this.layoutInfo = layoutInfo;
        this.modifier = modifier;
        this.gridState = gridState;
        this.itemProvider = itemProvider;
        this.contentPadding = contentPadding;
        this.gridAnimator = gridAnimator;
        this.layoutDirection = layoutDirection;
        this.reverseLayout = reverseLayout;
        this.onMeasured = onMeasured;
    }

    @Override // functions.Function2
public final Object invoke(Object scope, Object error) {
        Composer composer = (Composer) scope;
        // The changed argument comes from passing the constant 1 through updateChangedFlags. It
        // depends on no captured value, so the callee gets the same flags on every call.
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        Comparisons.adaptiveGrid(this.layoutInfo, this.modifier, this.gridState, this.itemProvider, this.contentPadding, this.gridAnimator, this.layoutDirection, this.reverseLayout, this.onMeasured, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
