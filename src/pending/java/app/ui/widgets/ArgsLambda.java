/*
 * Holds the arguments of one of two composable calls so the call can be invoked later with a
 * Composer and a change mask. The constructor used sets kind, and kind decides whether invoke()
 * renders a two-line text or media content. target and label hold different types for each kind,
 * so invoke() casts them back to what that constructor stored. The flags for each call are built
 * from stored values, not from the change mask passed to invoke().
 */
package app.ui.widgets;

import B3.d0_2;

import kotlin.Unit;

import content.ContentTextUtils;

import items.LazyItems;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import helpers.ComposeHelpers;

import kotlin.jvm.functions.Function2;

public final class ArgsLambda implements Function2 {
    public final Object label;
    public final Object target;
    public final Modifier modifier;
    public final int index;
    public final long duration;
    // Selects which composable invoke() renders.
    public final int kind;

    /**
     * Media form, kind 1: the d0_2 source goes into target and the LazyItems into label.
     */
    public ArgsLambda(d0_2 source, Modifier modifier, int index, LazyItems items, long duration, int changed) {
        this.kind = 1;
        this.target = source;
        this.modifier = modifier;
        this.index = index;
        this.label = items;
        this.duration = duration;
    }

    /**
     * Text form, kind 0: the first text goes into target and the second text into label, so
     * invoke() passes target before label.
     */
    public ArgsLambda(Modifier modifier, String text, String secondaryText, long duration, int index) {
        this.kind = 0;
        this.modifier = modifier;
        this.target = text;
        this.label = secondaryText;
        this.duration = duration;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        int currentIndex = this.index;
        long currentDuration = this.duration;
        // Any kind other than 0 takes the media branch, which is where the value 1 set by the
        // media constructor lands.
        switch (this.kind) {
            case 0:
                String labelText = (String) this.label;
                long textDuration = this.duration;
                // Sets the low bit of the stored index to form the flags value; index 4 gives
                // F(5), and index 5 stays F(5).
                int textFlags = c1.b_2.F(this.index | 1);
                ComposeHelpers.TwoLineText(this.modifier, (String) this.target, labelText, textDuration, composer, textFlags);
                break;
            default:
                int contentFlags = c1.b_2.F(1);
                ContentTextUtils.MediaContent((d0_2) this.target, this.modifier, currentIndex, (LazyItems) this.label, currentDuration, composer, contentFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
