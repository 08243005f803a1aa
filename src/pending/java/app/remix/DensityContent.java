/*
 * Two-argument body that derives a height from $density.Y($i) plus
 * PaywallSheets.SheetHeaderHeight, wraps it in m2.f_2 for PaywallSheets.LocalSheetConfig, and
 * renders the content under it through an IconContent of kind 1.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import L1.I0_2;

public final class DensityContent implements Function2 {
    public final I0_2 $density;
    public final int $i;
    public final k1.d_2 $content;
    public final float $size;

    public DensityContent(I0_2 density, int i, k1.d_2 composableLambda, float f) {
        this.$density = density;
        this.$i = i;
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
            // SheetHeaderHeight is added on top of the converted value, unlike
            // DensityScrollContent, which uses the converted value alone.
            float height = this.$density.Y(this.$i) + PaywallSheets.SheetHeaderHeight;
            c1.b_2.a(PaywallSheets.LocalSheetConfig.a(new m2.f_2(height)), k1.e_2.e(2121252203, new IconContent(this.$content, this.$size, 1), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
