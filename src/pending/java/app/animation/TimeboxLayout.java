/*
 * Replays a composable call with its captured arguments when Compose restarts the scope. invoke
 * takes the Composer, ignores the Integer, and forwards the stored time range, callbacks and slot
 * to TimeboxLayoutKt.timeboxLayout. All fields are final, so each restart repeats the same
 * arguments.
 */
package app.animation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.ModifierCompanion;

import layouts.TimeboxLayoutKt;

import com.calvazo.android.common_ui.components.timebox.TimeBoxModifiers;

/**
 * Recomposition lambda that calls TimeboxLayoutKt.timeboxLayout with the captured arguments.
 */
public final class TimeboxLayout implements Function2 {
    public final TimeBoxModifiers timebox;

    public final long startMs;
    public final long endMs;
    public final Function1 range;
    public final ModifierCompanion slot;
    public final Function0 onClick;

    // Parameters: composer state
    public final int changed;

    public TimeboxLayout(
            TimeBoxModifiers timebox,
            long startMs,
            long endMs,
            Function1 range,
            ModifierCompanion slot,
            Function0 onClick,
            int changed
    ) {
        this.timebox = timebox;
        this.startMs = startMs;
        this.endMs = endMs;
        this.range = range;
        this.slot = slot;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Composer composer = (Composer) c;
        // The Integer is cast only for its type; the stored change flags are used instead.
        Integer zero = (Integer) i;
        // changed | 1 sets bit 0 before updateChangedFlags, so the restarted call is forced to run
        // rather than skip.
        TimeboxLayoutKt.timeboxLayout(
                timebox,
                startMs,
                endMs,
                range,
                slot,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
