/*
 * Holds the arguments of one SliderStyle.Slider call so the slider can be drawn again. Slider
 * stores a new instance in its recompose scope at the end of each run. invoke() calls Slider with
 * the stored values and the fixed flags F(7).
 */
package app.ui.widgets;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.SolidColor;

import kotlin.jvm.functions.Function2;

public final class SeekBarLambda implements Function2 {
    public final Modifier modifier;
    public final Brush colors;
    public final SolidColor shape;
    public final int steps;
    public final float fraction;

    /**
     * The changed argument is not stored, so later invocations use F(7) instead of the original
     * mask.
     */
    public SeekBarLambda(Modifier modifier, Brush colors, SolidColor shape, int steps, float fraction, int changed) {
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.steps = steps;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        int updatedFlags = c1.b_2.F(7);
        SliderStyle.Slider(this.modifier, this.colors, this.shape, this.steps, this.fraction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
