/*
 * Span provider that fits as many cells as the given size allows for a minimum cell size, with at
 * least one cell. The constructor rejects non-positive sizes through Check.fail.
 */
package app.ui.lambdas;

import java.util.ArrayList;

import app.dispatch.Comparisons;

import preconditions.Check;

import unit.Density;
import unit.DpComparison;

public final class MinItemSize implements SpanLayoutProvider {
    public final float minSize;

    public MinItemSize(float minSize) {
        this.minSize = minSize;
        // Float.compare treats zero, -0.0 and negative sizes as not larger than 0.
        if (Float.compare(minSize, 0) <= 0) {
            Check.fail("Provided min size should be larger than zero.");
        }
    }

    @Override // app.ui.lambdas.SpanLayoutProvider
public final ArrayList spanLayout(Density density, int childCount, int checkInterval) {
        // Adds the third argument to both the available size and the cell size before dividing.
        // Example: minSize rounding to 100 px, childCount 330 and third value 10 give (330 + 10) /
        // (10 + 100) = 3 cells; childCount 50 gives 0, raised to 1.
        int targetCount = density.roundToPx(this.minSize);
        int spans = checkInterval + targetCount;
        return Comparisons.calculateCells(childCount, Math.max((childCount + checkInterval) / spans, 1), checkInterval);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Sizes are compared with DpComparison.areEqual, while hashCode uses Float.hashCode of the
        // same field.
        return other instanceof MinItemSize && DpComparison.areEqual(this.minSize, ((MinItemSize) other).minSize);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.minSize);
    }
}
