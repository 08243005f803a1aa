/*
 * Draws an animated slider-style track and defines its static sizes, modifier and easing curves.
 * Slider swaps in a default track brush, steps and fraction unless bit 0 of changed is set and B()
 * is false. It then derives four progress values from one transition, each built from a spec
 * builder that is remembered in the composer. A SliderTickDrawer combines those values and is
 * rebuilt only when one of its inputs changes. drawRangeTrack draws a horizontal line between two
 * fractions of the width and mirrors it for right-to-left layouts.
 */
package app.ui.widgets;

import V1.o_2;

import X0.G1_2;
import X0.b0_2;

import b1.p_2;

import c1.X_2;

import androidx.compose.animation.core.CubicBezierEasing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

import o1.r;

import p0.I_2;
import p0.J0_2;
import p0.L_2;

import app.ui.state.UiStateLambda;

public abstract class SliderStyle {
    public static final float thumbSize = 10;
    /**
     * Built once when the class loads, then chained onto the caller's modifier in every Slider
     * run.
     */
    public static final Modifier thumbModifier = androidx.compose.foundation.layout.a_2.o(o_2.a(androidx.compose.ui.layout.a_2.b(r.b, new TapBoundsLambda(0)), true, new UiStateLambda(12)), 0.0f, thumbSize, 1);
    public static final float trackHeight = 240;
    public static final float trackPadding = (float) 4.0d;
    public static final CubicBezierEasing fastSpec = new CubicBezierEasing(0.2f, 0.0f, 0.8f, 1.0f);
    public static final CubicBezierEasing normalSpec = new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
    public static final CubicBezierEasing slowSpec = new CubicBezierEasing(0.0f, 0.0f, 0.65f, 1.0f);
    public static final CubicBezierEasing linearSpec = new CubicBezierEasing(0.1f, 0.0f, 0.45f, 1.0f);

    static {
        // Created after the other easings and not kept.
        new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    }

    public static final void Slider(Modifier modifier, Brush brush, SolidColor trackBrush, int steps, float fraction, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(-241542214);
        // Sets 32 when g(brush) reports a change and 16 otherwise, and always ORs in the constant
        // 0x2480.
        int dirty = changed | (composerImpl.g(brush) ? 32 : 16) | 0x2480;
        SolidColor resolvedTrackBrush;
        // Masks dirty with 0x2493 and compares it with 9362 (0x2492). With changed 0 and g(brush)
        // false, dirty is 0x2490, the test fails and the body runs. With changed 2, the test
        // passes and E() decides whether to skip.
        if ((dirty & 0x2493) == 9362 && composerImpl.E()) {
            composerImpl.V();
            resolvedTrackBrush = trackBrush;
        } else {
            composerImpl.X();
            int dirtyDefaults;
            // The caller's trackBrush, steps and fraction are kept only on this path. Otherwise
            // the track colour comes from b0_2.e, and steps and fraction come from G1_2.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                dirtyDefaults = dirty & ~0xff80;
                resolvedTrackBrush = trackBrush;
            } else {
                float defaultValue = G1_2.a;
                float defaultDimension = p_2.a;
                long trackColor = b0_2.e(composerImpl, 32);
                resolvedTrackBrush = new SolidColor(trackColor);
                steps = G1_2.b;
                fraction = G1_2.e;
                dirtyDefaults = dirty & ~0xff80;
            }
            composerImpl.r();
            L_2 transition = p0.e_2.k(null, composerImpl, 1);
            composerImpl.b0(640379284);
            // Each spec builder is created once, stored with m0 and read back from P() on later
            // runs. The four b0/P/m0/q(false) groups therefore have to keep this order for each
            // run to get its own stored builder back.
            Object firstSpec = composerImpl.P();
            X_2 empty = c1.n_2.a;
            if (firstSpec == empty) {
                firstSpec = new UiStateLambda(13);
                composerImpl.m0(firstSpec);
            }
            Function1 firstSpecBuilder = (Function1) firstSpec;
            composerImpl.q(false);
            // All four progress values share the same transition and the value 1.0f, and differ
            // only in their builder.
            I_2 firstProgress = p0.e_2.c(transition, 1.0f, p0.e_2.h(p0.e_2.i(firstSpecBuilder), null, 6), null, composerImpl, 4536, 8);
            composerImpl.b0(640390996);
            Object secondSpec = composerImpl.P();
            if (secondSpec == empty) {
                secondSpec = new UiStateLambda(14);
                composerImpl.m0(secondSpec);
            }
            Function1 secondSpecBuilder = (Function1) secondSpec;
            composerImpl.q(false);
            I_2 secondProgress = p0.e_2.c(transition, 1.0f, p0.e_2.h(p0.e_2.i(secondSpecBuilder), null, 6), null, composerImpl, 4536, 8);
            composerImpl.b0(640402744);
            Object thirdSpec = composerImpl.P();
            if (thirdSpec == empty) {
                thirdSpec = new UiStateLambda(15);
                composerImpl.m0(thirdSpec);
            }
            Function1 thirdSpecBuilder = (Function1) thirdSpec;
            composerImpl.q(false);
            I_2 thirdProgress = p0.e_2.c(transition, 1.0f, p0.e_2.h(p0.e_2.i(thirdSpecBuilder), null, 6), null, composerImpl, 4536, 8);
            composerImpl.b0(640414616);
            Object fourthSpec = composerImpl.P();
            if (fourthSpec == empty) {
                fourthSpec = new UiStateLambda(16);
                composerImpl.m0(fourthSpec);
            }
            Function1 fourthSpecBuilder = (Function1) fourthSpec;
            composerImpl.q(false);
            I_2 fourthProgress = p0.e_2.c(transition, 1.0f, p0.e_2.h(p0.e_2.i(fourthSpecBuilder), null, 6), null, composerImpl, 4536, 8);
            // The caller's modifier is chained with thumbModifier and a J0_2 block, then sized
            // with trackHeight and trackPadding through d_2.q.
            Modifier canvasModifier = androidx.compose.foundation.layout.d_2.q(o_2.a(modifier.m(thumbModifier), true, new J0_2(20)), trackHeight, trackPadding);
            composerImpl.b0(640429083);
            boolean inputsChanged = composerImpl.e(steps) | composerImpl.d(fraction) | composerImpl.g(firstProgress) | composerImpl.g(resolvedTrackBrush) | composerImpl.g(secondProgress);
            // The brush part reads the dirty bits. With 32 set, (dirty & 0x30) == 32 forces
            // invalidation without asking the composer. With 16 set, 0x10 ^ 0x30 = 32 is not above
            // 32, so brush alone does not invalidate.
            boolean invalid = ((dirtyDefaults & 0x70 ^ 0x30) > 32 && composerImpl.g(brush) || (dirtyDefaults & 0x30) == 32) | inputsChanged | composerImpl.g(thirdProgress) | composerImpl.g(fourthProgress);
            Object onDraw = composerImpl.P();
            // A new SliderTickDrawer is stored when any input changed or nothing is stored yet;
            // otherwise the drawer from the previous run is reused.
            if (invalid || onDraw == empty) {
                onDraw = new SliderTickDrawer(steps, fraction, firstProgress, resolvedTrackBrush, secondProgress, brush, thirdProgress, fourthProgress);
                composerImpl.m0(onDraw);
            }
            Function1 drawBlock = (Function1) onDraw;
            composerImpl.q(false);
            W8.r.a(canvasModifier, drawBlock, composerImpl, 0);
        }
        // Reached on both the skip path and the draw path, so whenever u() returns a scope it gets
        // a SeekBarLambda. On the draw path, that lambda carries the resolved track brush and the
        // possibly defaulted steps and fraction.
        RecomposeScopeImpl recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new SeekBarLambda(modifier, brush, resolvedTrackBrush, steps, fraction, changed);
        }
    }

    public static final void drawRangeTrack(DrawScope drawScope, float startFraction, float endFraction, Brush brush, float strokeWidth, int strokeCap) {
        boolean isLtr;
        long size = drawScope.h();
        // h() packs the width into the high 32 bits and the height into the low 32 bits as float
        // bits. A 300 by 40 area gives width 300 and height 40, so the line sits at y 20.
        float width = Float.intBitsToFloat((int) (size >> 32));
        long size2 = drawScope.h();
        float height = Float.intBitsToFloat((int) (size2 & 4294967295L));
        float centerY = height / ((float) 2);
        if (drawScope.getLayoutDirection() == LayoutDirection.Ltr) {
            isLtr = true;
        } else {
            isLtr = false;
        }
        // Right-to-left layouts mirror the fractions: start 0.2 and end 0.5 on a width of 100 give
        // x from 50 to 80 instead of 20 to 50.
        float startX = (isLtr ? startFraction : 1.0f - endFraction) * width;
        float endX = (isLtr ? endFraction : 1.0f - startFraction) * width;
        // Offsets are packed with x in the high and y in the low 32 bits.
        if (strokeCap == 0 || height > width) {
            // With strokeCap 0, or a track taller than it is wide, the segment is drawn unclamped,
            // even when start and end are equal.
            DrawScope.g0(drawScope, brush, (((long) Float.floatToRawIntBits(startX)) << 32) | (((long) Float.floatToRawIntBits(centerY)) & 4294967295L), (((long) Float.floatToRawIntBits(endX)) << 32) | (((long) Float.floatToRawIntBits(centerY)) & 4294967295L), strokeWidth, 0, 0.0f, 496);
            return;
        }
        // Keep capped ends inside the track width.
        float halfStroke = strokeWidth / ((float) 2);
        Ze.a_2 bounds = new Ze.a_2(halfStroke, width - halfStroke);
        // The bounds run from halfStroke to width minus halfStroke, which is 5 to 95 for a width
        // of 100 and a stroke of 10.
        float clampedStartX = ((Number) B.d_2.y(startX, bounds)).floatValue();
        float clampedEndX = ((Number) B.d_2.y(endX, bounds)).floatValue();
        // Only the capped path skips a range whose two fractions are equal.
        if (Math.abs(endFraction - startFraction) > 0.0f) {
            DrawScope.g0(drawScope, brush, (((long) Float.floatToRawIntBits(clampedStartX)) << 32) | (((long) Float.floatToRawIntBits(centerY)) & 4294967295L), (((long) Float.floatToRawIntBits(clampedEndX)) << 32) | (((long) Float.floatToRawIntBits(centerY)) & 4294967295L), strokeWidth, strokeCap, 0.0f, 480);
        }
    }
}
