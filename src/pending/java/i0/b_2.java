/*
 * A singleton value whose toString shows a rotation of 0, no mirroring and a NaN crop rectangle.
 * equals is true only for this exact instance. hashCode folds the false flags and four NaN floats
 * with multiplier 31 through a_2 helpers.
 */
package i0;

public final class b_2 {
    public static final b_2 a;

    static {
        b_2 info = new b_2();
        a = info;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof b_2)) {
            return false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Starts from Boolean.hashCode(false) times 31, then adds the two further false flags.
        int n = com.revenuecat.purchases.ui.revenuecatui.components.a_2.f(Boolean.hashCode(false) * 31, 31, false);
        n = com.revenuecat.purchases.ui.revenuecatui.components.a_2.c(n, Float.NaN, 31);
        n = com.revenuecat.purchases.ui.revenuecatui.components.a_2.c(n, Float.NaN, 31);
        n = com.revenuecat.purchases.ui.revenuecatui.components.a_2.c(n, Float.NaN, 31);
        // The last crop value is added without a further multiplication by 31.
        return n + Float.hashCode(Float.NaN);
    }
    public String toString() {
        return "TransformationInfo(sourceRotation=0, isSourceMirroredHorizontally=false, isSourceMirroredVertically=false, cropRectLeft=NaN, cropRectTop=NaN, cropRectRight=NaN, cropRectBottom=NaN)";
    }
}
