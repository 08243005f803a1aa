/*
 * Represents a color by appearance attributes (hue angle in degrees, chroma, lightness J and a
 * derived a/b pair) and converts between these and packed ARGB ints. fromArgb linearizes the sRGB
 * channels, maps them to XYZ and through the CAT16 matrix, scales them by the viewing conditions'
 * rgbD gains, compresses each response, and then derives hue, J, chroma and the a/b pair. fromJch
 * sets the same fields directly from J, chroma and hue. toArgb runs the steps backwards under the
 * viewing conditions passed in and ends in XyzConverter. Both factories use
 * ViewingConditions.DEFAULT.
 */
package app.color;

import android.graphics.Color;
import colorutils.XyzConverter;

public final class CamColor {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float brightness;
    public final float astar;
    public final float bstar;

    public CamColor(float hue, float chroma, float lightness, float brightness, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static CamColor fromArgb(int color) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float rl = ColorMath.linearize(Color.red(color));
        float gl = ColorMath.linearize(Color.green(color));
        float bl = ColorMath.linearize(Color.blue(color));

        // Each row of SRGB_TO_XYZ is dotted with the linear channel vector to give X, Y and Z; the
        // CAT16 rows below are applied the same way.
        float x = ColorMath.SRGB_TO_XYZ[0][0] * rl + ColorMath.SRGB_TO_XYZ[0][1] * gl + ColorMath.SRGB_TO_XYZ[0][2] * bl;
        float y = ColorMath.SRGB_TO_XYZ[1][0] * rl + ColorMath.SRGB_TO_XYZ[1][1] * gl + ColorMath.SRGB_TO_XYZ[1][2] * bl;
        float z = ColorMath.SRGB_TO_XYZ[2][0] * rl + ColorMath.SRGB_TO_XYZ[2][1] * gl + ColorMath.SRGB_TO_XYZ[2][2] * bl;

        float rc = ColorMath.CAT16_MATRIX[0][0] * x + ColorMath.CAT16_MATRIX[0][1] * y + ColorMath.CAT16_MATRIX[0][2] * z;
        float gc = ColorMath.CAT16_MATRIX[1][0] * x + ColorMath.CAT16_MATRIX[1][1] * y + ColorMath.CAT16_MATRIX[1][2] * z;
        float bc = ColorMath.CAT16_MATRIX[2][0] * x + ColorMath.CAT16_MATRIX[2][1] * y + ColorMath.CAT16_MATRIX[2][2] * z;

        // The per-channel gains are applied after the CAT16 step, and toArgb divides them back
        // out.
        float rd = vc.rgbD[0] * rc;
        float gd = vc.rgbD[1] * gc;
        float bd = vc.rgbD[2] * bc;

        // The magnitude is compressed here and the sign is restored below, so a negative response
        // gives a mirrored result. Example: rt = 27.13 gives 400*27.13/54.26 = 200, and the result
        // approaches 400 as rt grows.
        float rt = (float) Math.pow(vc.fl * Math.abs(rd) / 100.0, 0.42);
        float gt = (float) Math.pow(vc.fl * Math.abs(gd) / 100.0, 0.42);
        float bt = (float) Math.pow(vc.fl * Math.abs(bd) / 100.0, 0.42);

        float ra = Math.signum(rd) * 400.0f * rt / (rt + 27.13f);
        float ga = Math.signum(gd) * 400.0f * gt / (gt + 27.13f);
        float ba = Math.signum(bd) * 400.0f * bt / (bt + 27.13f);

        // These are two opponent axes; both the hue angle and the chroma magnitude come from them.
        float a_h = (float) (ra * 11.0 + ga * -12.0 + ba) / 11.0f;
        float b_h = (float) (ra + ga - 2.0 * ba) / 9.0f;

        // u feeds only the denominator of t, while p2 scaled by nbb is the achromatic response
        // that sets J.
        float u = (20.0f * ra + 20.0f * ga + 21.0f * ba) / 20.0f;
        float p2 = (40.0f * ra + 20.0f * ga + ba) / 20.0f;

        float atanDegrees = (float) Math.atan2(b_h, a_h) * 180.0f / 3.1415927f;
        // atan2 returns between -180 and 180 degrees, so negative angles get 360 added: -90
        // becomes 270.
        float hue = atanDegrees < 0 ? atanDegrees + 360 : atanDegrees >= 360 ? atanDegrees - 360 : atanDegrees;
        float hueRad = hue * 3.1415927f / 180.0f;

        float ac = p2 * vc.nbb;
        // J = 100*(A/Aw)^(c*z), so an achromatic response equal to vc.aw gives J = 100, and zero
        // gives 0.
        float j = 100.0f * (float) Math.pow(ac / vc.aw, vc.c * vc.z);
        // results of these square roots are not used
        Math.sqrt(j / 100.0f);
        float q = vc.aw + 4.0f;

        // Hues below 20.14 are evaluated as hue + 360, so 10 becomes 370; cos has period 2π, so et
        // changes only by rounding.
        float hp = hue < 20.14 ? hue + 360 : hue;
        float et = 0.25f * (float) (Math.cos(2.0 + hp * 3.141592653589793 / 180.0) + 3.8);
        // t grows with the length of (a_h, b_h) and shrinks as u grows; a gray input with both
        // axes at zero gives t = 0 and so zero chroma.
        float t = (et * 3846.1538f * vc.nc * vc.ncb) * (float) Math.sqrt(b_h * b_h + a_h * a_h) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma scales alpha by sqrt(J/100), so J = 0 forces chroma to 0 at any hue.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = chroma * vc.fLRoot;
        Math.sqrt(alpha * vc.c / q);
        // mp = 43.85965*ln(1 + 0.0228*M), so M = 0 gives 0, and larger M grows only
        // logarithmically.
        float mp = 43.85965f * (float) Math.log(1.0f + 0.0228f * m);
        float ah = mp * (float) Math.cos(hueRad);
        float bh = mp * (float) Math.sin(hueRad);
        // This value goes into the brightness field: J = 100 gives 170/1.7 = 100, and J = 50 gives
        // 85/1.35, about 62.96.
        float lstar = (1.7f * j) / (1.0f + 0.007f * j);

        return new CamColor(hue, chroma, j, lstar, ah, bh);
    }

    /**
     * Stores h, c and j as given, with no range checks; only the a/b pair is computed, from M =
     * c*fLRoot of the default conditions, by the same formulas fromArgb uses.
     */
    public static CamColor fromJch(float j, float c, float h) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // results of these square roots are not used
        Math.sqrt(j / 100.0);
        float q = vc.aw + 4.0f;
        float m = c * vc.fLRoot;
        Math.sqrt(c / (float) Math.sqrt(j / 100.0) * vc.c / q);
        float mp = 43.85965f * (float) Math.log(1.0 + 0.0228 * m);
        float hueRad = h * 3.1415927f / 180.0f;
        float ah = mp * (float) Math.cos(hueRad);
        float bh = mp * (float) Math.sin(hueRad);
        float lstar = (1.7f * j) / (1.0f + 0.007f * j);
        return new CamColor(h, c, j, lstar, ah, bh);
    }

    /**
     * Only hue, chroma and lightness are read; the brightness and a/b fields play no part, and the
     * conditions passed in may differ from the DEFAULT ones the factories use.
     */
    public final int toArgb(ViewingConditions viewingConditions) {
        // Zero chroma or zero lightness sets t to 0, which avoids dividing by sqrt(0) and makes
        // alpha, gamma, a and b all 0, so the result is achromatic.
        float t = chroma == 0.0f || lightness == 0.0f ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0);
        float alpha = (float) Math.pow(t / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1 / 0.9);
        float hRad = hue * 3.1415927f / 180.0f;
        float et = (float) (Math.cos(2.0 + hRad) + 3.8) * 0.25f;
        // Inverts J = 100*(A/Aw)^(c*z): lightness 100 gives back vc.aw, and p2 then undoes the nbb
        // scaling.
        float aw = viewingConditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float p1 = et * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float p2 = aw / viewingConditions.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        // gamma is the (a, b) magnitude solved from the definition of t, with p1 carrying the
        // eccentricity and surround factors.
        float gamma = (0.305f + p2) * 23.0f * alpha / (alpha * 108.0f * hSin + (11.0f * alpha * hCos + p1 * 23.0f));
        float a = gamma * hCos;
        float b = gamma * hSin;
        float ra = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float ga = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float ba = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Inverts the compression: |ra| = 200 gives rt = 27.13*200/200 = 27.13; when |ra| is above
        // 400 the quotient turns negative and max clamps it to 0.
        float rt = (float) Math.max(0, (27.13 * Math.abs(ra)) / (400.0 - Math.abs(ra)));
        float rpa = Math.signum(ra) * (100.0f / viewingConditions.fl) * (float) Math.pow(rt, 1.0 / 0.42);
        float gt = (float) Math.max(0, (27.13 * Math.abs(ga)) / (400.0 - Math.abs(ga)));
        float gpa = Math.signum(ga) * (100.0f / viewingConditions.fl) * (float) Math.pow(gt, 1.0 / 0.42);
        float bt = (float) Math.max(0, (27.13 * Math.abs(ba)) / (400.0 - Math.abs(ba)));
        float bpa = Math.signum(ba) * (100.0f / viewingConditions.fl) * (float) Math.pow(bt, 1.0 / 0.42);

        // Dividing by rgbD undoes the per-channel gains that fromArgb applied.
        float rc = rpa / viewingConditions.rgbD[0];
        float gc = gpa / viewingConditions.rgbD[1];
        float bc = bpa / viewingConditions.rgbD[2];

        // CAT16_INVERSE brings the adapted channels back to XYZ, and XyzConverter turns that into
        // a packed ARGB int.
        float x = ColorMath.CAT16_INVERSE[0][0] * rc + ColorMath.CAT16_INVERSE[0][1] * gc + ColorMath.CAT16_INVERSE[0][2] * bc;
        float y = ColorMath.CAT16_INVERSE[1][0] * rc + ColorMath.CAT16_INVERSE[1][1] * gc + ColorMath.CAT16_INVERSE[1][2] * bc;
        float z = ColorMath.CAT16_INVERSE[2][0] * rc + ColorMath.CAT16_INVERSE[2][1] * gc + ColorMath.CAT16_INVERSE[2][2] * bc;

        return XyzConverter.xyzToArgb(x, y, z);
    }
}
