/*
 * Immutable set of 21 named colors, each held as a long and set once by the constructor. equals
 * compares every pair with Color2.isEqual. hashCode folds Long.hashCode of every field with a
 * factor of 31. toString renders each color through Color2.colorToString. All three walk the
 * fields in the constructor's parameter order, and that order is what a maintainer must keep in
 * step when adding or removing a color. Every field is public final; only four also have getters.
 */
package app.theme;

import color.Color2;
import util.StringFormatter;

public final class SunoColors {
    /**
     * The fields are declared alphabetically, but the constructor, equals, hashCode and toString
     * all use the constructor's order, from backgroundPrimary to warning. A new field needs a
     * matching step in each of those four places.
     */
    public final long aukPink;
    public final long backgroundInactive;
    public final long backgroundInvert;
    public final long backgroundPrimary;
    public final long backgroundQuarternary;
    public final long backgroundSecondary;
    public final long backgroundTertiary;
    public final long badgeBackground;
    public final long badgeTextColor;
    public final long borderPrimary;
    public final long foregroundInactive;
    public final long neutralBadgeColor;
    public final long pillBackground;
    public final long sunoPink;
    public final long textBrand;
    public final long textPrimary;
    public final long textPrimaryInverted;
    public final long textSecondary;
    public final long textTertiary;
    public final long v4BadgeBorder;
    public final long warning;

    /**
     * All 21 parameters share the primitive long type, so the compiler cannot catch two swapped
     * arguments. Callers must pass colors in exactly this order, and a swap only shows up as a
     * wrong color on screen.
     */
    public SunoColors(long backgroundPrimary, long backgroundSecondary, long backgroundTertiary, long backgroundQuarternary, long backgroundInvert, long backgroundInactive, long textPrimary, long textPrimaryInverted, long textSecondary, long textTertiary, long textBrand, long foregroundInactive, long pillBackground, long sunoPink, long aukPink, long borderPrimary, long neutralBadgeColor, long badgeBackground, long v4BadgeBorder, long badgeTextColor, long warning) {
        this.backgroundPrimary = backgroundPrimary;
        this.backgroundSecondary = backgroundSecondary;
        this.backgroundTertiary = backgroundTertiary;
        this.backgroundQuarternary = backgroundQuarternary;
        this.backgroundInvert = backgroundInvert;
        this.backgroundInactive = backgroundInactive;
        this.textPrimary = textPrimary;
        this.textPrimaryInverted = textPrimaryInverted;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textBrand = textBrand;
        this.foregroundInactive = foregroundInactive;
        this.pillBackground = pillBackground;
        this.sunoPink = sunoPink;
        this.aukPink = aukPink;
        this.borderPrimary = borderPrimary;
        this.neutralBadgeColor = neutralBadgeColor;
        this.badgeBackground = badgeBackground;
        this.v4BadgeBorder = v4BadgeBorder;
        this.badgeTextColor = badgeTextColor;
        this.warning = warning;
    }

    /**
     * Only sunoPink and the three text colors have getters; callers read the other public fields
     * directly.
     */
    public final long getSunoPink() {
        return this.sunoPink;
    }

    public final long getTextPrimary() {
        return this.textPrimary;
    }

    public final long getTextSecondary() {
        return this.textSecondary;
    }

    public final long getTextTertiary() {
        return this.textTertiary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SunoColors)) {
            return false;
        }
        SunoColors sunoColors = (SunoColors) obj;
        // The && chain stops at the first pair Color2.isEqual rejects. Reordering the terms
        // changes only how many comparisons run, not the result.
        return Color2.isEqual(this.backgroundPrimary, sunoColors.backgroundPrimary) && Color2.isEqual(this.backgroundSecondary, sunoColors.backgroundSecondary) && Color2.isEqual(this.backgroundTertiary, sunoColors.backgroundTertiary) && Color2.isEqual(this.backgroundQuarternary, sunoColors.backgroundQuarternary) && Color2.isEqual(this.backgroundInvert, sunoColors.backgroundInvert) && Color2.isEqual(this.backgroundInactive, sunoColors.backgroundInactive) && Color2.isEqual(this.textPrimary, sunoColors.textPrimary) && Color2.isEqual(this.textPrimaryInverted, sunoColors.textPrimaryInverted) && Color2.isEqual(this.textSecondary, sunoColors.textSecondary) && Color2.isEqual(this.textTertiary, sunoColors.textTertiary) && Color2.isEqual(this.textBrand, sunoColors.textBrand) && Color2.isEqual(this.foregroundInactive, sunoColors.foregroundInactive) && Color2.isEqual(this.pillBackground, sunoColors.pillBackground) && Color2.isEqual(this.sunoPink, sunoColors.sunoPink) && Color2.isEqual(this.aukPink, sunoColors.aukPink) && Color2.isEqual(this.borderPrimary, sunoColors.borderPrimary) && Color2.isEqual(this.neutralBadgeColor, sunoColors.neutralBadgeColor) && Color2.isEqual(this.badgeBackground, sunoColors.badgeBackground) && Color2.isEqual(this.v4BadgeBorder, sunoColors.v4BadgeBorder) && Color2.isEqual(this.badgeTextColor, sunoColors.badgeTextColor) && Color2.isEqual(this.warning, sunoColors.warning);
    }

    @Override
    public final int hashCode() {
        int seed = Color2.seed;
        // Standard 31-fold over the constructor order: start with the hash of backgroundPrimary,
        // then for each next field multiply the running value by 31 and add that field's hash,
        // with warning added last. With three fields hashing to 1, 2 and 3, the fold gives
        // (1*31+2)*31+3 = 1026. Int overflow wraps silently, which is harmless for a hash.
        return Long.hashCode(this.warning) + ((((((((((((((((((((((((((((((((((((((Long.hashCode(this.backgroundPrimary) * 31 + Long.hashCode(this.backgroundSecondary)) * 31) + Long.hashCode(this.backgroundTertiary)) * 31) + Long.hashCode(this.backgroundQuarternary)) * 31) + Long.hashCode(this.backgroundInvert)) * 31) + Long.hashCode(this.backgroundInactive)) * 31) + Long.hashCode(this.textPrimary)) * 31) + Long.hashCode(this.textPrimaryInverted)) * 31) + Long.hashCode(this.textSecondary)) * 31) + Long.hashCode(this.textTertiary)) * 31) + Long.hashCode(this.textBrand)) * 31) + Long.hashCode(this.foregroundInactive)) * 31) + Long.hashCode(this.pillBackground)) * 31) + Long.hashCode(this.sunoPink)) * 31) + Long.hashCode(this.aukPink)) * 31) + Long.hashCode(this.borderPrimary)) * 31) + Long.hashCode(this.neutralBadgeColor)) * 31) + Long.hashCode(this.badgeBackground)) * 31) + Long.hashCode(this.v4BadgeBorder)) * 31) + Long.hashCode(this.badgeTextColor)) * 31);
    }

    @Override
    public final String toString() {
        // Every color is converted to text before the builder is started, in the same order as the
        // fields appear in the output.
        String colorToString = Color2.colorToString(this.backgroundPrimary);
        String colorToString2 = Color2.colorToString(this.backgroundSecondary);
        String colorToString3 = Color2.colorToString(this.backgroundTertiary);
        String colorToString4 = Color2.colorToString(this.backgroundQuarternary);
        String colorToString5 = Color2.colorToString(this.backgroundInvert);
        String colorToString6 = Color2.colorToString(this.backgroundInactive);
        String colorToString7 = Color2.colorToString(this.textPrimary);
        String colorToString8 = Color2.colorToString(this.textPrimaryInverted);
        String colorToString9 = Color2.colorToString(this.textSecondary);
        String colorToString10 = Color2.colorToString(this.textTertiary);
        String colorToString11 = Color2.colorToString(this.textBrand);
        String colorToString12 = Color2.colorToString(this.foregroundInactive);
        String colorToString13 = Color2.colorToString(this.pillBackground);
        String colorToString14 = Color2.colorToString(this.sunoPink);
        String colorToString15 = Color2.colorToString(this.aukPink);
        String colorToString16 = Color2.colorToString(this.borderPrimary);
        String colorToString17 = Color2.colorToString(this.neutralBadgeColor);
        String colorToString18 = Color2.colorToString(this.badgeBackground);
        String colorToString19 = Color2.colorToString(this.v4BadgeBorder);
        String colorToString20 = Color2.colorToString(this.badgeTextColor);
        String colorToString21 = Color2.colorToString(this.warning);
        // begin receives the opening label, the first two values and the third label. Each
        // following line appends one value, the next label, the next value and the label after it,
        // until warning closes the parentheses. The result looks like
        // "SunoColors(backgroundPrimary=…, …, warning=…)".
        StringBuilder b = StringFormatter.begin("SunoColors(backgroundPrimary=", colorToString, ", backgroundSecondary=", colorToString2, ", backgroundTertiary=");
        b.append(colorToString3).append(", backgroundQuarternary=").append(colorToString4).append(", backgroundInvert=");
        b.append(colorToString5).append(", backgroundInactive=").append(colorToString6).append(", textPrimary=");
        b.append(colorToString7).append(", textPrimaryInverted=").append(colorToString8).append(", textSecondary=");
        b.append(colorToString9).append(", textTertiary=").append(colorToString10).append(", textBrand=");
        b.append(colorToString11).append(", foregroundInactive=").append(colorToString12).append(", pillBackground=");
        b.append(colorToString13).append(", sunoPink=").append(colorToString14).append(", aukPink=");
        b.append(colorToString15).append(", borderPrimary=").append(colorToString16).append(", neutralBadgeColor=");
        b.append(colorToString17).append(", badgeBackground=").append(colorToString18).append(", v4BadgeBorder=");
        b.append(colorToString19).append(", badgeTextColor=").append(colorToString20).append(", warning=");
        return b.append(colorToString21).append(")").toString();
    }
}
