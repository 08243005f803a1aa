/*
 * Immutable pair of float spacings that the only constructor fixes at 8 and 16. equals holds when
 * FloatUtilsKt.approxEquals returns true for both pairs. hashCode folds Float.hashCode of
 * spacing8, then spacing16, with a factor of 31. toString renders each value through
 * FloatUtilsKt.formatFloat, giving "Spacing(spacing8=…, spacing16=…)".
 */
package app.theme;

import helpers.FloatUtilsKt;
import util.StringFormatter;

public final class Spacing {
    public final float spacing16;
    public final float spacing8;

    public Spacing() {
        this.spacing8 = 8;
        this.spacing16 = 16;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spacing)) {
            return false;
        }
        Spacing spacing = (Spacing) obj;
        if (!FloatUtilsKt.approxEquals(this.spacing8, spacing.spacing8)) {
            return false;
        }
        return FloatUtilsKt.approxEquals(this.spacing16, spacing.spacing16);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.spacing16) + (Float.hashCode(this.spacing8) * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("Spacing(spacing8=", FloatUtilsKt.formatFloat(this.spacing8), ", spacing16=", FloatUtilsKt.formatFloat(this.spacing16), ")");
    }
}
