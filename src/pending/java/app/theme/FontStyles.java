package app.theme;

import text.TextDirectionSpec;
import text.TextStyleItem;
import text.TextStyleSet;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.z1_2;

public abstract class FontStyles {
    public static final TextStyleSet styleSetA;
    public static final TextStyleSet styleSetB;
    public static final TextStyleSet styleSetC;

    // The first argument of each entry is a font resource id
    static {
        TextStyleItem c = H1_2.c(2131296258, null, 0, 14);
        TextDirectionSpec textDirectionSpec = TextDirectionSpec.heading;
        // styleSetA has three entries with differing second arguments, while styleSetB has a
        // single one.
        styleSetA = z1_2.a(c, H1_2.c(2131296256, textDirectionSpec, 0, 12), H1_2.c(2131296257, textDirectionSpec, 1, 8));
        TextDirectionSpec bodySpec = TextDirectionSpec.body;
        styleSetB = z1_2.a(H1_2.c(2131296259, bodySpec, 0, 12));
        styleSetC = z1_2.a(H1_2.c(2131296262, null, 0, 14), H1_2.c(2131296261, bodySpec, 0, 12), H1_2.c(2131296260, TextDirectionSpec.display, 0, 12));
    }
}
