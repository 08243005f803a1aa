/*
 * Immutable holder for one long; equals and hashCode use only that value, so instances built from
 * the same long are equal and hash alike.
 */
package app.ui.lambdas;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return other instanceof GridItemSpan && this.packedValue == ((GridItemSpan) other).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return "GridItemSpan(packedValue=" + ((Object) this.packedValue) + ')';
    }
}
