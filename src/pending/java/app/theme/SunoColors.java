package app.theme;

import color.Color2;
import util.StringFormatter;

import com.revenuecat.purchases.ui.revenuecatui.components.a_2;

/**
 * Immutable set of named theme colours; each long is a packed colour value, not a plain ARGB int.
 */
public final class SunoColors {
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
     * Argument order must match the field list exactly; every parameter is a long, so a swapped
     * pair compiles without error.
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
        return Color2.isEqual(this.backgroundPrimary, sunoColors.backgroundPrimary) && Color2.isEqual(this.backgroundSecondary, sunoColors.backgroundSecondary) && Color2.isEqual(this.backgroundTertiary, sunoColors.backgroundTertiary) && Color2.isEqual(this.backgroundQuarternary, sunoColors.backgroundQuarternary) && Color2.isEqual(this.backgroundInvert, sunoColors.backgroundInvert) && Color2.isEqual(this.backgroundInactive, sunoColors.backgroundInactive) && Color2.isEqual(this.textPrimary, sunoColors.textPrimary) && Color2.isEqual(this.textPrimaryInverted, sunoColors.textPrimaryInverted) && Color2.isEqual(this.textSecondary, sunoColors.textSecondary) && Color2.isEqual(this.textTertiary, sunoColors.textTertiary) && Color2.isEqual(this.textBrand, sunoColors.textBrand) && Color2.isEqual(this.foregroundInactive, sunoColors.foregroundInactive) && Color2.isEqual(this.pillBackground, sunoColors.pillBackground) && Color2.isEqual(this.sunoPink, sunoColors.sunoPink) && Color2.isEqual(this.aukPink, sunoColors.aukPink) && Color2.isEqual(this.borderPrimary, sunoColors.borderPrimary) && Color2.isEqual(this.neutralBadgeColor, sunoColors.neutralBadgeColor) && Color2.isEqual(this.badgeBackground, sunoColors.badgeBackground) && Color2.isEqual(this.v4BadgeBorder, sunoColors.v4BadgeBorder) && Color2.isEqual(this.badgeTextColor, sunoColors.badgeTextColor) && Color2.isEqual(this.warning, sunoColors.warning);
    }

    @Override
    public final int hashCode() {
        // This read of Color2.seed has no effect on the returned hash.
        int seed = Color2.seed;
        // Standard 31-multiplier hash: it starts from backgroundPrimary, folds each later field in
        // declaration order, and adds warning last without a final multiply. Any new field must be
        // added here and in equals, or equal objects could hash differently.
        return Long.hashCode(this.warning) + a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(a_2.e(Long.hashCode(this.backgroundPrimary) * 31, 31, this.backgroundSecondary), 31, this.backgroundTertiary), 31, this.backgroundQuarternary), 31, this.backgroundInvert), 31, this.backgroundInactive), 31, this.textPrimary), 31, this.textPrimaryInverted), 31, this.textSecondary), 31, this.textTertiary), 31, this.textBrand), 31, this.foregroundInactive), 31, this.pillBackground), 31, this.sunoPink), 31, this.aukPink), 31, this.borderPrimary), 31, this.neutralBadgeColor), 31, this.badgeBackground), 31, this.v4BadgeBorder), 31, this.badgeTextColor);
    }

    @Override
    public final String toString() {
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
        StringBuilder b = StringFormatter.begin("SunoColors(backgroundPrimary=", colorToString, ", backgroundSecondary=", colorToString2, ", backgroundTertiary=");
        a_2.t(b, colorToString3, ", backgroundQuarternary=", colorToString4, ", backgroundInvert=");
        a_2.t(b, colorToString5, ", backgroundInactive=", colorToString6, ", textPrimary=");
        a_2.t(b, colorToString7, ", textPrimaryInverted=", colorToString8, ", textSecondary=");
        a_2.t(b, colorToString9, ", textTertiary=", colorToString10, ", textBrand=");
        a_2.t(b, colorToString11, ", foregroundInactive=", colorToString12, ", pillBackground=");
        a_2.t(b, colorToString13, ", sunoPink=", colorToString14, ", aukPink=");
        a_2.t(b, colorToString15, ", borderPrimary=", colorToString16, ", neutralBadgeColor=");
        a_2.t(b, colorToString17, ", badgeBackground=", colorToString18, ", v4BadgeBorder=");
        a_2.t(b, colorToString19, ", badgeTextColor=", colorToString20, ", warning=");
        return a_2.n(b, colorToString21, ")");
    }
}
