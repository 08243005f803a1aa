/*
 * Kinds 0 to 2 return a boxed Boolean that is true only when the value is exactly 1f; other kinds
 * return an A0.b_2 chosen by comparing the value with 400.
 */
package app.remix;

import kotlin.jvm.functions.Function0;

public final class ThresholdCheck implements Function0 {
    public final int kind;
    public final float $threshold;

    public ThresholdCheck(float f, int i) {
        this.kind = i;
        this.$threshold = f;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.$threshold == 1f;
            }
            case 1: {
                return this.$threshold == 1f;
            }
            case 2: {
                return this.$threshold == 1f;
            }
            default: {
                // Exactly 400 and NaN both compare as not less, giving A0.b_2(196).
                return Float.compare(this.$threshold, 400) < 0 ? new A0.b_2(140) : new A0.b_2(196);
            }
        }
    }
}
