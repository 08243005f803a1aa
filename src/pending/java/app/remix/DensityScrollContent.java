/*
 * Two-argument body that converts $i with $density.Y, wraps the result in m2.f_2 for
 * PaywallSheets.LocalSheetConfig, and renders under it a ScrollableContent built from the captured
 * color, scrollable state, modifier, content and size.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import L1.I0_2;

import x0.B0_2;

public final class DensityScrollContent implements Function2 {
    public final I0_2 $density;
    public final int $i;
    public final long $color;
    public final t0.s_2 $scrollState;
    public final B0_2 $modifier;
    public final k1.d_2 $content;
    public final float $size;

    public DensityScrollContent(I0_2 density, int i, long j, t0.s_2 scrollableState, B0_2 scrollModifier, k1.d_2 composableLambda, float f) {
        this.$density = density;
        this.$i = i;
        this.$color = j;
        this.$scrollState = scrollableState;
        this.$modifier = scrollModifier;
        this.$content = composableLambda;
        this.$size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.o_2 composer = (c1.o_2) obj;
        c1.t_2 composerImpl;
        // nothing changed: skip to the end of the group
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
            composerImpl.V();
        } else {
            // No header height is added here, so the value passed on is the converted $i alone.
            float height = this.$density.Y(this.$i);
            // The ScrollableContent instance is created anew on each pass that is not skipped and
            // wrapped through k1.e_2.e with the first argument.
            c1.b_2.a(PaywallSheets.LocalSheetConfig.a(new m2.f_2(height)), k1.e_2.e(807494032, new ScrollableContent(this.$color, this.$scrollState, this.$modifier, this.$content, this.$size), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
