/*
 * Replays a composable call with its captured arguments when Compose restarts the scope. invoke
 * receives the Composer and an Integer, and forwards all stored values to
 * ComposeHelpers.timeboxContent. Every field is final, so each restart makes the same call the
 * instance was built with, apart from the composer and the adjusted change flags.
 */
package app.animation;

import app.res.ContentStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.ContentModifier;

import composables.ComposeHelpers;

import com.calvazo.android.common_ui.components.timebox.TimeBoxModifiers;

/**
 * Recomposition lambda that calls ComposeHelpers.timeboxContent with the captured arguments.
 */
public final class TimeboxContent implements Function2 {
    public final TimeBoxModifiers timebox;
    public final Waveform state;

    public final ContentModifier modifier;
    public final boolean enabled;
    public final float width;
    public final float height;

    public final long durationMs;
    public final ContentStyle textStyle;

    // Parameters: composer state
    public final int changed;
    public final int changedNext;

    public TimeboxContent(
            TimeBoxModifiers timebox,
            Waveform state,
            ContentModifier modifier,
            boolean enabled,
            float width,
            float height,
            long durationMs,
            ContentStyle textStyle,
            int changed,
            int changedNext
    ) {
        this.timebox = timebox;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Composer composer = (Composer) c;
        // The Integer is cast but not passed on; the stored flags are used instead.
        Integer zero = (Integer) i;
        // changed | 1 sets bit 0 before updateChangedFlags, so the restarted call runs its body
        // instead of skipping.
        ComposeHelpers.timeboxContent(
                timebox,
                state,
                modifier,
                enabled,
                width,
                height,
                durationMs,
                textStyle,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                changedNext
        );
        return Unit.INSTANCE;
    }
}
