/*
 * Two-argument body that, unless skipped, calls Buttons.primaryButton with the captured size, both
 * callbacks and enabled flag, plus a modifier from androidx.compose.foundation.layout.d_2.c
 * applied to o1.r.b and 1.0F.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import network.Buttons;

public final class PrimaryButtonContent implements Function2 {
    public final float $size;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final boolean $enabled;

    public PrimaryButtonContent(float f, Function0 function0, Function0 function02, boolean z) {
        this.$size = f;
        this.$onPrimary = function0;
        this.$onSecondary = function02;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.o_2 composer = (c1.o_2) obj;
        c1.t_2 composerImpl;
        // nothing changed: skip to the end of the group
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
            composerImpl.V();
        } else {
            o1.u_2 modifier = androidx.compose.foundation.layout.d_2.c(o1.r.b, 1.0F);
            // The enabled flag comes after the modifier and before the first argument, and 3072 is
            // passed unchanged as the last value.
            Buttons.primaryButton(this.$size, this.$onPrimary, this.$onSecondary, modifier, this.$enabled, composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
