/*
 * Span provider that lays out three columns on every call, passing the child count and third
 * argument straight to calculateCells. All instances are equal and hash to -3.
 */
package app.ui.lambdas;

import java.util.ArrayList;

import app.dispatch.Comparisons;

import unit.Density;

public final class FixedColumnCount implements SpanLayoutProvider {
    @Override // app.ui.lambdas.SpanLayoutProvider
public final ArrayList spanLayout(Density density, int childCount, int checkInterval) {
        return Comparisons.calculateCells(childCount, 3, checkInterval);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return other instanceof FixedColumnCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -3;
    }
}
