/*
 * Runs one of two callbacks depending on whether the captured value reaches 0.5.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ThresholdAction implements Function0 {
    public final float $threshold;
    public final Function0 $onAbove;
    public final Function0 $onBelow;

    public ThresholdAction(float f, Function0 function0, Function0 function02) {
        this.$threshold = f;
        this.$onAbove = function0;
        this.$onBelow = function02;
    }

    @Override
    public final Object invoke() {
        // Exactly 0.5 takes the above branch; NaN fails the comparison and takes the below branch.
        if (this.$threshold >= 0.5f) {
            this.$onAbove.invoke();
        } else {
            this.$onBelow.invoke();
        }
        return Unit.INSTANCE;
    }
}
