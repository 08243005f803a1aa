package app.theme;

import items.LazyItems;
import ui.common.ComposeHelpersKt;
import text.TextDirectionSpec;
import text.TextStyleSet;

/**
 * Text styles built once at class load from the FontStyles sets; they depend on FontStyles having
 * been initialised first.
 */
public abstract class Typography {
    public static final LazyItems textStyle01;
    public static final LazyItems textStyle02;
    public static final LazyItems textStyle03;
    public static final LazyItems textStyle04;
    public static final LazyItems textStyle05;
    public static final LazyItems textStyle06;
    public static final LazyItems textStyle07;
    public static final LazyItems textStyle08;
    public static final LazyItems textStyle09;
    public static final LazyItems textStyle10;
    public static final LazyItems textStyle11;
    public static final LazyItems textStyle12;
    public static final LazyItems textStyle13;
    public static final LazyItems textStyle14;
    public static final LazyItems textStyle15;
    public static final LazyItems textStyle16;
    public static final LazyItems textStyle17;
    public static final LazyItems textStyle18;
    public static final LazyItems textStyle19;
    public static final LazyItems textStyle20;
    public static final LazyItems textStyle21;
    public static final LazyItems textStyle22;

    static {
        // Arguments run as follows: 0L, size, direction spec, font set, letter spacing, 0, line
        // height, and a bitmask of which fields are set. For example, textStyle01 is 40sp text on
        // a 48sp line with 0sp spacing.
        TextStyleSet textStyleSet = FontStyles.styleSetA;
        long intToSp = ComposeHelpersKt.intToSp(40);
        long intToSp2 = ComposeHelpersKt.intToSp(48);
        TextDirectionSpec textDirectionSpec = TextDirectionSpec.heading;
        long intToSp3 = ComposeHelpersKt.intToSp(0);
        // 16645977 is the mask used when a line height is given; textStyle03 passes 0L there and
        // uses 16777049, so its line height stays unset.
        textStyle01 = new LazyItems(0L, intToSp, textDirectionSpec, textStyleSet, intToSp3, 0, intToSp2, 16645977);
        long intToSp4 = ComposeHelpersKt.intToSp(32);
        long intToSp5 = ComposeHelpersKt.intToSp(40);
        long intToSp6 = ComposeHelpersKt.intToSp(0);
        textStyle02 = new LazyItems(0L, intToSp4, textDirectionSpec, textStyleSet, intToSp6, 0, intToSp5, 16645977);
        long intToSp7 = ComposeHelpersKt.intToSp(28);
        long doubleToSp = ComposeHelpersKt.doubleToSp(0.5d);
        // Unlike its neighbours, this style has no line height and uses a 0.5sp letter spacing.
        textStyle03 = new LazyItems(0L, intToSp7, textDirectionSpec, textStyleSet, doubleToSp, 0, 0L, 16777049);
        long intToSp8 = ComposeHelpersKt.intToSp(24);
        long intToSp9 = ComposeHelpersKt.intToSp(32);
        TextDirectionSpec textDirectionSpec2 = TextDirectionSpec.body;
        long intToSp10 = ComposeHelpersKt.intToSp(0);
        textStyle04 = new LazyItems(0L, intToSp8, textDirectionSpec2, textStyleSet, intToSp10, 0, intToSp9, 16645977);
        long intToSp11 = ComposeHelpersKt.intToSp(24);
        long intToSp12 = ComposeHelpersKt.intToSp(32);
        long intToSp13 = ComposeHelpersKt.intToSp(0);
        // This heading style has the same size and line height as textStyle04 and differs only in
        // the direction spec.
        textStyle05 = new LazyItems(0L, intToSp11, textDirectionSpec, textStyleSet, intToSp13, 0, intToSp12, 16645977);
        TextStyleSet textStyleSet2 = FontStyles.styleSetC;
        long intToSp14 = ComposeHelpersKt.intToSp(40);
        long intToSp15 = ComposeHelpersKt.intToSp(48);
        TextDirectionSpec textDirectionSpec3 = TextDirectionSpec.display;
        long intToSp16 = ComposeHelpersKt.intToSp(0);
        // The styles from here on switch to styleSetC and mostly use 0.5sp letter spacing.
        textStyle06 = new LazyItems(0L, intToSp14, textDirectionSpec3, textStyleSet2, intToSp16, 0, intToSp15, 16645977);
        long intToSp17 = ComposeHelpersKt.intToSp(32);
        long intToSp18 = ComposeHelpersKt.intToSp(40);
        long doubleToSp2 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle07 = new LazyItems(0L, intToSp17, textDirectionSpec2, textStyleSet2, doubleToSp2, 0, intToSp18, 16645977);
        long intToSp19 = ComposeHelpersKt.intToSp(24);
        long intToSp20 = ComposeHelpersKt.intToSp(32);
        long doubleToSp3 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle08 = new LazyItems(0L, intToSp19, textDirectionSpec2, textStyleSet2, doubleToSp3, 0, intToSp20, 16645977);
        long intToSp21 = ComposeHelpersKt.intToSp(20);
        long intToSp22 = ComposeHelpersKt.intToSp(24);
        long doubleToSp4 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle09 = new LazyItems(0L, intToSp21, textDirectionSpec2, textStyleSet2, doubleToSp4, 0, intToSp22, 16645977);
        long intToSp23 = ComposeHelpersKt.intToSp(18);
        long intToSp24 = ComposeHelpersKt.intToSp(20);
        long doubleToSp5 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle10 = new LazyItems(0L, intToSp23, textDirectionSpec2, textStyleSet2, doubleToSp5, 0, intToSp24, 16645977);
        long intToSp25 = ComposeHelpersKt.intToSp(16);
        long intToSp26 = ComposeHelpersKt.intToSp(16);
        long doubleToSp6 = ComposeHelpersKt.doubleToSp(0.5d);
        // Size and line height are both 16sp, so lines have no extra leading.
        textStyle11 = new LazyItems(0L, intToSp25, textDirectionSpec2, textStyleSet2, doubleToSp6, 0, intToSp26, 16645977);
        long intToSp27 = ComposeHelpersKt.intToSp(16);
        long intToSp28 = ComposeHelpersKt.intToSp(24);
        long doubleToSp7 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle12 = new LazyItems(0L, intToSp27, textDirectionSpec2, textStyleSet2, doubleToSp7, 0, intToSp28, 16645977);
        long intToSp29 = ComposeHelpersKt.intToSp(14);
        long intToSp30 = ComposeHelpersKt.intToSp(16);
        long doubleToSp8 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle13 = new LazyItems(0L, intToSp29, textDirectionSpec2, textStyleSet2, doubleToSp8, 0, intToSp30, 16645977);
        long intToSp31 = ComposeHelpersKt.intToSp(16);
        long intToSp32 = ComposeHelpersKt.intToSp(24);
        TextDirectionSpec textDirectionSpec4 = TextDirectionSpec.emphasis;
        long doubleToSp9 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle14 = new LazyItems(0L, intToSp31, textDirectionSpec4, textStyleSet2, doubleToSp9, 0, intToSp32, 16645977);
        long intToSp33 = ComposeHelpersKt.intToSp(14);
        long intToSp34 = ComposeHelpersKt.intToSp(18);
        long doubleToSp10 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle15 = new LazyItems(0L, intToSp33, textDirectionSpec4, textStyleSet2, doubleToSp10, 0, intToSp34, 16645977);
        long intToSp35 = ComposeHelpersKt.intToSp(24);
        long intToSp36 = ComposeHelpersKt.intToSp(32);
        long doubleToSp11 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle16 = new LazyItems(0L, intToSp35, textDirectionSpec4, textStyleSet2, doubleToSp11, 0, intToSp36, 16645977);
        long intToSp37 = ComposeHelpersKt.intToSp(12);
        long intToSp38 = ComposeHelpersKt.intToSp(16);
        long doubleToSp12 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle17 = new LazyItems(0L, intToSp37, textDirectionSpec2, textStyleSet2, doubleToSp12, 0, intToSp38, 16645977);
        long intToSp39 = ComposeHelpersKt.intToSp(18);
        long intToSp40 = ComposeHelpersKt.intToSp(24);
        long doubleToSp13 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle18 = new LazyItems(0L, intToSp39, textDirectionSpec2, textStyleSet2, doubleToSp13, 0, intToSp40, 16645977);
        TextStyleSet textStyleSet3 = FontStyles.styleSetB;
        long intToSp41 = ComposeHelpersKt.intToSp(10);
        long intToSp42 = ComposeHelpersKt.intToSp(16);
        long doubleToSp14 = ComposeHelpersKt.doubleToSp(0.5d);
        // Only textStyle19 uses styleSetB, the set with a single font entry; at 10sp it is the
        // smallest size here.
        textStyle19 = new LazyItems(0L, intToSp41, textDirectionSpec2, textStyleSet3, doubleToSp14, 0, intToSp42, 16645977);
        long intToSp43 = ComposeHelpersKt.intToSp(16);
        long intToSp44 = ComposeHelpersKt.intToSp(24);
        long doubleToSp15 = ComposeHelpersKt.doubleToSp(0.5d);
        // This reads the same styleSetC as textStyleSet2, so every later style shares the same
        // font set as textStyle06 to textStyle18.
        TextStyleSet textStyleSet4 = FontStyles.styleSetC;
        textStyle20 = new LazyItems(0L, intToSp43, textDirectionSpec2, textStyleSet4, doubleToSp15, 0, intToSp44, 16645977);
        long intToSp45 = ComposeHelpersKt.intToSp(16);
        long intToSp46 = ComposeHelpersKt.intToSp(16);
        long doubleToSp16 = ComposeHelpersKt.doubleToSp(0.5d);
        textStyle21 = new LazyItems(0L, intToSp45, textDirectionSpec2, textStyleSet4, doubleToSp16, 0, intToSp46, 16645977);
        long intToSp47 = ComposeHelpersKt.intToSp(12);
        long intToSp48 = ComposeHelpersKt.intToSp(24);
        long doubleToSp17 = ComposeHelpersKt.doubleToSp(0.5d);
        // 12sp text on a 24sp line: the line height is double the font size.
        textStyle22 = new LazyItems(0L, intToSp47, textDirectionSpec2, textStyleSet4, doubleToSp17, 0, intToSp48, 16645977);
    }
}
