/*
 * Two-argument callback that calls Buttons.bottomButton again with the captured value, enabled
 * flag, callback and modifier; the constructor's last int is not stored.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import network.Buttons;

public final class ThresholdButtonContent implements Function2 {
    public final float $threshold;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final o1.u_2 $modifier;

    public ThresholdButtonContent(float f, boolean z, Function0 function0, o1.u_2 modifier, int i) {
        this.$threshold = f;
        this.$enabled = z;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value passed to c1.b_2.F is fixed at 3072 | 1, which is 3073.
        Buttons.bottomButton(this.$threshold, this.$enabled, this.$onClick, this.$modifier, (c1.o_2) obj, c1.b_2.F(3072 | 1));
        return Unit.INSTANCE;
    }
}
