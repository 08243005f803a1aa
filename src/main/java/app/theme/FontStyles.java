/*
 * Builds three Compose FontFamily values once, at class load. Each family has one to three entries
 * made by ResourceFonts.font from a resource id, a weight or null, and an int that is 0 in every
 * entry except the last of styleSetA. Typography reads these families, so this block always
 * finishes before Typography's own.
 */
package app.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontStyles {
    public static final FontFamily styleSetA;
    public static final FontFamily styleSetB;
    public static final FontFamily styleSetC;

    // The first argument of each entry is a font resource id
    static {
        // The first entry of styleSetA and of styleSetC passes null as its weight and leaves that
        // choice to ResourceFonts.font.
        Font c = ResourceFonts.font(2131296258, null, 0);
        FontWeight textDirectionSpec = FontWeight.Companion.getBold();
        styleSetA = FontFamilyKt.FontFamily(c, ResourceFonts.font(2131296256, textDirectionSpec, 0), ResourceFonts.font(2131296257, textDirectionSpec, 1));
        FontWeight bodySpec = FontWeight.Companion.getMedium();
        styleSetB = FontFamilyKt.FontFamily(ResourceFonts.font(2131296259, bodySpec, 0));
        styleSetC = FontFamilyKt.FontFamily(ResourceFonts.font(2131296262, null, 0), ResourceFonts.font(2131296261, bodySpec, 0), ResourceFonts.font(2131296260, FontWeight.Companion.getExtraBold(), 0));
    }
}
