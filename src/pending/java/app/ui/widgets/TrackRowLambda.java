/*
 * Captures the arguments of one of two row composables, s8.a_2.a for kind 0 and
 * UiComponents.textActionButton for kind 1, so they can be invoked later with a Composer. Both
 * constructors fill the same fields. value holds a String for kind 0 and a u_2 for kind 1, and
 * invoke() casts it back to match. Both branches use flags formed by setting the low bit of
 * paddingStart and pass paddingEnd as the trailing int.
 */
package app.ui.widgets;

import app.ui.common.UiComponents;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import o1.r;

import v1.u_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class TrackRowLambda implements Function2 {
    public final long startTime;
    public final Object value;
    public final r modifier;
    public final int paddingStart;
    public final Function0 onClick;
    public final String title;
    public final int paddingEnd;
    public final long endTime;
    // Selects which composable invoke() renders.
    public final int kind;

    public TrackRowLambda(r modifier, long startTime, long endTime, u_2 value, Function0 onClick, String title, int paddingStart, int paddingEnd) {
        this.kind = 1;
        this.modifier = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.value = value;
        this.onClick = onClick;
        this.title = title;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    public TrackRowLambda(r modifier, String title, String value, long startTime, long endTime, Function0 onClick, int paddingStart, int paddingEnd) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onClick = onClick;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // paddingStart 0 gives F(1) and paddingStart 6 gives F(7); the same value feeds both
        // branches.
        int updatedFlags = c1.b_2.F(this.paddingStart | 1);
        switch (this.kind) {
            case 0:
                s8.a_2.a(this.modifier, this.title, (String) this.value, this.startTime, this.endTime, this.onClick, composer, updatedFlags, this.paddingEnd);
                break;
            // Any kind other than 0 lands here, which covers the kind 1 set by the u_2
            // constructor.
            default:
                // This call takes the two times before value and puts title after onClick, unlike
                // the argument order of the kind 0 call.
                UiComponents.textActionButton(this.modifier, this.startTime, this.endTime, (u_2) this.value, this.onClick, this.title, composer, updatedFlags, this.paddingEnd);
                break;
        }
        return Unit.INSTANCE;
    }
}
