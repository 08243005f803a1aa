/*
 * Builds 22 Compose TextStyle constants once, at class load. Each comes from TextStyles.style with
 * an sp size, a FontWeight, a FontFamily from FontStyles, and two more sp values. The fourth
 * argument is 0 sp for textStyle01 to textStyle02 and textStyle04 to textStyle06, and 0.5 sp for
 * all the others. Each weight and family is read once into a local and reused across consecutive
 * styles, so the locals, not the field names, decide which family a style gets. Styles share no
 * state beyond these locals.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class Typography {
    public static final TextStyle textStyle01;
    public static final TextStyle textStyle02;
    public static final TextStyle textStyle03;
    public static final TextStyle textStyle04;
    public static final TextStyle textStyle05;
    public static final TextStyle textStyle06;
    public static final TextStyle textStyle07;
    public static final TextStyle textStyle08;
    public static final TextStyle textStyle09;
    public static final TextStyle textStyle10;
    public static final TextStyle textStyle11;
    public static final TextStyle textStyle12;
    public static final TextStyle textStyle13;
    public static final TextStyle textStyle14;
    public static final TextStyle textStyle15;
    public static final TextStyle textStyle16;
    public static final TextStyle textStyle17;
    public static final TextStyle textStyle18;
    public static final TextStyle textStyle19;
    public static final TextStyle textStyle20;
    public static final TextStyle textStyle21;
    public static final TextStyle textStyle22;

    static {
        // Reading FontStyles here forces its static block to run first, so the families are set
        // before use. If FontStyles ever read Typography during its own initialization, the cycle
        // would let one class see null fields.
        FontFamily textStyleSet = FontStyles.styleSetA;
        long intToSp = TextUnitKt.getSp(40);
        long intToSp2 = TextUnitKt.getSp(48);
        // Bold is reused by textStyle01 to textStyle03 and by textStyle05. Medium below serves
        // textStyle04, textStyle07 to textStyle13 and textStyle17 to textStyle22.
        FontWeight textDirectionSpec = FontWeight.Companion.getBold();
        long intToSp3 = TextUnitKt.getSp(0);
        // Argument order is size, weight, family, then the two trailing values. Here that means 40
        // sp, Bold, styleSetA, 0 sp and 48 sp.
        textStyle01 = TextStyles.style(intToSp, textDirectionSpec, textStyleSet, intToSp3, intToSp2);
        long intToSp4 = TextUnitKt.getSp(32);
        long intToSp5 = TextUnitKt.getSp(40);
        long intToSp6 = TextUnitKt.getSp(0);
        textStyle02 = TextStyles.style(intToSp4, textDirectionSpec, textStyleSet, intToSp6, intToSp5);
        long intToSp7 = TextUnitKt.getSp(28);
        long doubleToSp = TextUnitKt.getSp(0.5d);
        // textStyle03 is the only style whose last argument is a raw 0L rather than a
        // TextUnitKt.getSp result.
        textStyle03 = TextStyles.style(intToSp7, textDirectionSpec, textStyleSet, doubleToSp, 0L);
        long intToSp8 = TextUnitKt.getSp(24);
        long intToSp9 = TextUnitKt.getSp(32);
        FontWeight textDirectionSpec2 = FontWeight.Companion.getMedium();
        long intToSp10 = TextUnitKt.getSp(0);
        // textStyle04 and textStyle05 get the same size, family and trailing values (24, 0 and 32
        // sp) and differ only in weight: Medium here, Bold next.
        textStyle04 = TextStyles.style(intToSp8, textDirectionSpec2, textStyleSet, intToSp10, intToSp9);
        long intToSp11 = TextUnitKt.getSp(24);
        long intToSp12 = TextUnitKt.getSp(32);
        long intToSp13 = TextUnitKt.getSp(0);
        textStyle05 = TextStyles.style(intToSp11, textDirectionSpec, textStyleSet, intToSp13, intToSp12);
        // From here, textStyle06 to textStyle18 all use styleSetC.
        FontFamily textStyleSet2 = FontStyles.styleSetC;
        long intToSp14 = TextUnitKt.getSp(40);
        long intToSp15 = TextUnitKt.getSp(48);
        // ExtraBold is used only by textStyle06, which otherwise mirrors textStyle01's 40, 0 and
        // 48 sp in a different family.
        FontWeight textDirectionSpec3 = FontWeight.Companion.getExtraBold();
        long intToSp16 = TextUnitKt.getSp(0);
        textStyle06 = TextStyles.style(intToSp14, textDirectionSpec3, textStyleSet2, intToSp16, intToSp15);
        long intToSp17 = TextUnitKt.getSp(32);
        long intToSp18 = TextUnitKt.getSp(40);
        long doubleToSp2 = TextUnitKt.getSp(0.5d);
        textStyle07 = TextStyles.style(intToSp17, textDirectionSpec2, textStyleSet2, doubleToSp2, intToSp18);
        long intToSp19 = TextUnitKt.getSp(24);
        long intToSp20 = TextUnitKt.getSp(32);
        long doubleToSp3 = TextUnitKt.getSp(0.5d);
        textStyle08 = TextStyles.style(intToSp19, textDirectionSpec2, textStyleSet2, doubleToSp3, intToSp20);
        long intToSp21 = TextUnitKt.getSp(20);
        long intToSp22 = TextUnitKt.getSp(24);
        long doubleToSp4 = TextUnitKt.getSp(0.5d);
        textStyle09 = TextStyles.style(intToSp21, textDirectionSpec2, textStyleSet2, doubleToSp4, intToSp22);
        long intToSp23 = TextUnitKt.getSp(18);
        long intToSp24 = TextUnitKt.getSp(20);
        long doubleToSp5 = TextUnitKt.getSp(0.5d);
        textStyle10 = TextStyles.style(intToSp23, textDirectionSpec2, textStyleSet2, doubleToSp5, intToSp24);
        long intToSp25 = TextUnitKt.getSp(16);
        long intToSp26 = TextUnitKt.getSp(16);
        long doubleToSp6 = TextUnitKt.getSp(0.5d);
        textStyle11 = TextStyles.style(intToSp25, textDirectionSpec2, textStyleSet2, doubleToSp6, intToSp26);
        long intToSp27 = TextUnitKt.getSp(16);
        long intToSp28 = TextUnitKt.getSp(24);
        long doubleToSp7 = TextUnitKt.getSp(0.5d);
        textStyle12 = TextStyles.style(intToSp27, textDirectionSpec2, textStyleSet2, doubleToSp7, intToSp28);
        long intToSp29 = TextUnitKt.getSp(14);
        long intToSp30 = TextUnitKt.getSp(16);
        long doubleToSp8 = TextUnitKt.getSp(0.5d);
        textStyle13 = TextStyles.style(intToSp29, textDirectionSpec2, textStyleSet2, doubleToSp8, intToSp30);
        long intToSp31 = TextUnitKt.getSp(16);
        long intToSp32 = TextUnitKt.getSp(24);
        // SemiBold applies only to textStyle14, textStyle15 and textStyle16.
        FontWeight textDirectionSpec4 = FontWeight.Companion.getSemiBold();
        long doubleToSp9 = TextUnitKt.getSp(0.5d);
        textStyle14 = TextStyles.style(intToSp31, textDirectionSpec4, textStyleSet2, doubleToSp9, intToSp32);
        long intToSp33 = TextUnitKt.getSp(14);
        long intToSp34 = TextUnitKt.getSp(18);
        long doubleToSp10 = TextUnitKt.getSp(0.5d);
        textStyle15 = TextStyles.style(intToSp33, textDirectionSpec4, textStyleSet2, doubleToSp10, intToSp34);
        long intToSp35 = TextUnitKt.getSp(24);
        long intToSp36 = TextUnitKt.getSp(32);
        long doubleToSp11 = TextUnitKt.getSp(0.5d);
        textStyle16 = TextStyles.style(intToSp35, textDirectionSpec4, textStyleSet2, doubleToSp11, intToSp36);
        long intToSp37 = TextUnitKt.getSp(12);
        long intToSp38 = TextUnitKt.getSp(16);
        long doubleToSp12 = TextUnitKt.getSp(0.5d);
        textStyle17 = TextStyles.style(intToSp37, textDirectionSpec2, textStyleSet2, doubleToSp12, intToSp38);
        long intToSp39 = TextUnitKt.getSp(18);
        long intToSp40 = TextUnitKt.getSp(24);
        long doubleToSp13 = TextUnitKt.getSp(0.5d);
        textStyle18 = TextStyles.style(intToSp39, textDirectionSpec2, textStyleSet2, doubleToSp13, intToSp40);
        // styleSetB is used only by textStyle19, the smallest style at 10 sp.
        FontFamily textStyleSet3 = FontStyles.styleSetB;
        long intToSp41 = TextUnitKt.getSp(10);
        long intToSp42 = TextUnitKt.getSp(16);
        long doubleToSp14 = TextUnitKt.getSp(0.5d);
        textStyle19 = TextStyles.style(intToSp41, textDirectionSpec2, textStyleSet3, doubleToSp14, intToSp42);
        long intToSp43 = TextUnitKt.getSp(16);
        long intToSp44 = TextUnitKt.getSp(24);
        long doubleToSp15 = TextUnitKt.getSp(0.5d);
        // This reads the same static final field as textStyleSet2, so textStyle20 to textStyle22
        // use the same FontFamily object as textStyle06 to textStyle18.
        FontFamily textStyleSet4 = FontStyles.styleSetC;
        // textStyle20 gets the same arguments as textStyle12 (16 sp, Medium, styleSetC, 0.5 and 24
        // sp). Editing one leaves the other unchanged.
        textStyle20 = TextStyles.style(intToSp43, textDirectionSpec2, textStyleSet4, doubleToSp15, intToSp44);
        long intToSp45 = TextUnitKt.getSp(16);
        long intToSp46 = TextUnitKt.getSp(16);
        long doubleToSp16 = TextUnitKt.getSp(0.5d);
        // Likewise, textStyle21 repeats textStyle11's arguments (16 sp, Medium, styleSetC, 0.5 and
        // 16 sp).
        textStyle21 = TextStyles.style(intToSp45, textDirectionSpec2, textStyleSet4, doubleToSp16, intToSp46);
        long intToSp47 = TextUnitKt.getSp(12);
        long intToSp48 = TextUnitKt.getSp(24);
        long doubleToSp17 = TextUnitKt.getSp(0.5d);
        textStyle22 = TextStyles.style(intToSp47, textDirectionSpec2, textStyleSet4, doubleToSp17, intToSp48);
    }
}
