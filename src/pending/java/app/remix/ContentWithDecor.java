/*
 * Two-argument callback that calls PaywallSheets.sharedSheet again with the seven captured
 * arguments, casting its first argument to c1.o_2 and not reading the second, and always returns
 * Unit.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import x0.B0_2;

public final class ContentWithDecor implements Function2 {
    public final o1.u_2 $modifier;
    public final SheetDragState $provider;
    public final long $color;
    public final B0_2 $scrollState;
    public final k1.d_2 $content;
    public final k1.d_2 $header;
    public final k1.d_2 $footer;
    public final int $$changed;

    public ContentWithDecor(o1.u_2 modifier, SheetDragState sheetDragState, long j, B0_2 scrollState, k1.d_2 composableLambda, k1.d_2 composableLambda2, k1.d_2 composableLambda3, int i) {
        this.$modifier = modifier;
        this.$provider = sheetDragState;
        this.$color = j;
        this.$scrollState = scrollState;
        this.$content = composableLambda;
        this.$header = composableLambda2;
        this.$footer = composableLambda3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit of the stored $$changed is forced on before c1.b_2.F, so a stored 6 is
        // passed in as 7.
        PaywallSheets.sharedSheet(this.$modifier, this.$provider, this.$color, this.$scrollState, this.$content, this.$header, this.$footer, (c1.o_2) obj, c1.b_2.F(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
