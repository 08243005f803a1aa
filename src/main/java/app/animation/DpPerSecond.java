/*
 * Wraps a float speed so it can be ordered and compared by value. compareTo, equals and hashCode
 * all go through Float.compare or Float.hashCode, so NaN equals NaN and 0.0 differs from -0.0,
 * unlike ==.
 */
package app.animation;

public final class DpPerSecond implements Comparable {
    public final float dpPerSecond;

    public DpPerSecond(float dpPerSecond) {
        this.dpPerSecond = dpPerSecond;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not a DpPerSecond.
        return Float.compare(this.dpPerSecond, ((DpPerSecond) other).dpPerSecond);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DpPerSecond)) {
            return false;
        } else if (Float.compare(this.dpPerSecond, ((DpPerSecond) other).dpPerSecond) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dpPerSecond);
    }

    @Override
    public final String toString() {
        return "DpPerSecond(dpPerSecond=" + dpPerSecond + ")";
    }
}
