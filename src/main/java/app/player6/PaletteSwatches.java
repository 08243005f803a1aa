/*
 * Lazy text producer for three nullable colour integers: invoke joins them into one labelled
 * string, and a null swatch appears as the word null.
 */
package app.player6;

import kotlin.jvm.functions.Function0;

public final class PaletteSwatches implements Function0 {
    public final int kind;
    public final Integer vibrant;
    public final Integer dominant;
    public final Integer muted;

    public PaletteSwatches(Integer num, Integer num2, Integer num3, int i) {
        this.kind = i;
        this.vibrant = num;
        this.dominant = num2;
        this.muted = num3;
    }

    @Override
    public final Object invoke() {
        // kind does not change the output; both branches build the same text, e.g. 1, null, 2
        // gives Vibrant: 1, Dominant: null, Muted: 2.
        switch (this.kind) {
            case 0:
                return "Vibrant: " + this.vibrant + ", Dominant: " + this.dominant + ", Muted: " + this.muted;
            default:
                return "Vibrant: " + this.vibrant + ", Dominant: " + this.dominant + ", Muted: " + this.muted;
        }
    }
}
