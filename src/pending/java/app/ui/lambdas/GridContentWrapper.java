/*
 * Closure that captures a vertical grid's inputs, including its span layout provider, its content
 * builder and three flag integers. Each time it is invoked with a Composer, it forwards all of
 * them to Comparisons.verticalGrid. The second invoke argument is ignored. Every field is final,
 * so repeated calls recompose the grid with identical arguments; only the composer differs.
 */
package app.ui.lambdas;

import core.Unit;

import effects.CoroutineContextKt;

import functions.Function1;
import functions.Function2;

import gestures.ScrollBehavior;

import app.dispatch.Comparisons;

import layoutparams.GridSpacing;
import layoutparams.PaddingValues;
import layoutparams.RememberState;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.Modifier;

public final class GridContentWrapper implements Function2 {
    public final RememberState itemProvider;
    public final GridState gridState;
    public final PaddingValues contentPadding;
    public final SpanLayoutProvider spanLayout;
    public final Modifier modifier;
    public final Function1 content;
    public final ScrollBehavior layoutDirection;
    public final GridSpacing gridAnimator;
    public final boolean reverseLayout;
    public final CoroutineContextKt onMeasured;
    /**
     * mask, flags and count are kept as given. flags and mask go through updateChangedFlags on
     * each call, while count is forwarded unchanged.
     */
    public final int mask;

    public final int flags;
    public final int count;

    public GridContentWrapper(SpanLayoutProvider spanLayout, Modifier modifier, GridState gridState, RememberState itemProvider, PaddingValues contentPadding, GridSpacing gridAnimator, ScrollBehavior layoutDirection, boolean reverseLayout, CoroutineContextKt onMeasured, Function1 content, int flags, int mask, int count) {
        this.spanLayout = spanLayout;
        this.modifier = modifier;
        this.gridState = gridState;
        this.itemProvider = itemProvider;
        this.contentPadding = contentPadding;
        this.gridAnimator = gridAnimator;
        this.layoutDirection = layoutDirection;
        this.reverseLayout = reverseLayout;
        this.onMeasured = onMeasured;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
        this.count = count;
    }

    @Override // functions.Function2
public final Object invoke(Object scope, Object error) {
        Composer composer = (Composer) scope;
        // The low bit is set on flags before conversion, so flags 6 becomes 7 and flags 0 becomes
        // 1.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        // mask is converted without that extra bit.
        int changedMask = ComposerUtils.updateChangedFlags(this.mask);
        // Arguments follow verticalGrid's order: after the composer come the converted flags, the
        // converted mask and then the raw count.
        Comparisons.verticalGrid(this.spanLayout, this.modifier, this.gridState, this.itemProvider, this.contentPadding, this.gridAnimator, this.layoutDirection, this.reverseLayout, this.onMeasured, this.content, composer, changedFlags, changedMask, this.count);
        return Unit.INSTANCE;
    }
}
