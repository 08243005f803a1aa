/*
 * Builds a fixed set of color values once, when the class loads, by passing literal numbers to
 * ColorDrawing.colorOf. Fields with initializers are set first, in textual order, and then the
 * static block fills color23 to color33. Several fields repeat the same literal, so color01,
 * color16 and color19 hold equal values. The same holds for color05, color10 and color18, for
 * color06 and color11, and for color15 and color20. Changing one literal therefore leaves its
 * twins unchanged.
 */
package app.theme;

import color.Color2;
import color.ColorDrawing;

public abstract class ColorPalette {
    public static final long color01 = ColorDrawing.colorOf(4294440175L);
    public static final long color02 = ColorDrawing.colorOf(4293782244L);
    public static final long color03 = ColorDrawing.colorOf(4292927194L);
    public static final long color04 = ColorDrawing.colorOf(4293452253L);
    public static final long color05 = ColorDrawing.colorOf(4288914339L);
    public static final long color06 = ColorDrawing.colorOf(4279242770L);
    public static final long color07 = ColorDrawing.colorOf(4284177250L);
    public static final long color08 = ColorDrawing.colorOf(4286413955L);
    public static final long color09 = ColorDrawing.colorOf(4282855729L);
    public static final long color10 = ColorDrawing.colorOf(4288914339L);
    public static final long color11 = ColorDrawing.colorOf(4279242770L);
    public static final long color12 = ColorDrawing.colorOf(4280032287L);
    public static final long color13 = ColorDrawing.colorOf(4280624425L);
    public static final long color14 = ColorDrawing.colorOf(4282859584L);
    public static final long color15 = ColorDrawing.colorOf(4285164146L);
    public static final long color16 = ColorDrawing.colorOf(4294440175L);
    public static final long color17 = ColorDrawing.colorOf(4290953921L);
    public static final long color18 = ColorDrawing.colorOf(4288914339L);
    public static final long color19 = ColorDrawing.colorOf(4294440175L);
    public static final long color20 = ColorDrawing.colorOf(4285164146L);
    /**
     * color21 and color22 are the only entries that pass their colorOf result, together with 0.1,
     * on to Color2.withAlpha.
     */
    public static final long color21 = Color2.withAlpha(0.1f, ColorDrawing.colorOf(4278190080L));
    public static final long color22 = Color2.withAlpha(0.1f, ColorDrawing.colorOf(4294967295L));
    /**
     * These static finals have no initializer, so Java requires the static block below to assign
     * each one exactly once before class initialization completes. Removing an assignment is a
     * compile error, not a silent zero.
     */
    public static final long color23;
    public static final long color24;
    public static final long color25;
    public static final long color26;
    public static final long color27;
    public static final long color28;
    public static final long color29;
    public static final long color30;
    public static final long color31;
    public static final long color32;
    public static final long color33;

    static {
        ColorDrawing.colorOf(4291247462L);
        color23 = ColorDrawing.colorOf(4294066200L);
        ColorDrawing.colorOf(4283897467L);
        ColorDrawing.colorOf(4279238848L);
        ColorDrawing.colorOf(4294930979L);
        color24 = ColorDrawing.colorOf(2572506453L);
        ColorDrawing.colorOf(4279900746L);
        ColorDrawing.colorOf(4280295471L);
        ColorDrawing.colorOf(4287182576L);
        ColorDrawing.colorOf(4292485450L);
        ColorDrawing.colorOf(4292287392L);
        color25 = ColorDrawing.colorOf(4294787740L);
        // color26 and color27 copy the long already computed for color25, so all three are equal.
        // Editing color25's literal changes all three, but giving one of the others its own value
        // needs its own colorOf call.
        color26 = color25;
        color27 = color26;
        color28 = ColorDrawing.colorOf(4291611852L);
        color29 = ColorDrawing.colorOf(4280623136L);
        color30 = ColorDrawing.colorOf(4287532690L);
        color31 = ColorDrawing.colorOf(4291020741L);
        color32 = ColorDrawing.colorOf(4287334277L);
        color33 = ColorDrawing.colorOf(4294918484L);
    }
}
