/*
 * Two-argument callback that calls Buttons.primaryButton again with the captured value, both
 * callbacks, modifier and enabled flag, and a fixed c1.b_2.F(3073); the constructor's last int is
 * not stored.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import network.Buttons;

public final class ThresholdContent implements Function2 {
    public final float $threshold;
    public final Function0 $onAbove;
    public final Function0 $onBelow;
    public final o1.u_2 $modifier;
    public final boolean $enabled;

    public ThresholdContent(float f, Function0 function0, Function0 function02, o1.u_2 modifier, boolean z, int i) {
        this.$threshold = f;
        this.$onAbove = function0;
        this.$onBelow = function02;
        this.$modifier = modifier;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to c1.o_2; the second is not read.
        Buttons.primaryButton(this.$threshold, this.$onAbove, this.$onBelow, this.$modifier, this.$enabled, (c1.o_2) obj, c1.b_2.F(3072 | 1));
        return Unit.INSTANCE;
    }
}
