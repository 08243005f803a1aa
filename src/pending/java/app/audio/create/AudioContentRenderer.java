/*
 * Captures every argument of CreateAudioComposables.CreateAudioContent so the call can be replayed
 * later as a two-argument function of composer and flags. invoke unboxes the flags value without
 * using it, copies each field into a local, and forwards them in signature order. It passes the
 * two changed bitmasks through c1.b_2.F, and the first mask has its lowest bit set before that.
 */
package app.audio.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.calvazo.android.ui.screens.create.audio.CreateAudioState;
import com.calvazo.android.ui.screens.create.audio.CreateAudioComposables;

import app.theme2.ThemeColors;

public final class AudioContentRenderer implements Function2 {
    public final Modifier audioLayout;
    public final CreateAudioState audioState;
    public final ThemeColors sheetState;
    public final pf.j_2 flow;
    /**
     * Bitmask given at construction. It is sent back, with the low bit added and through c1.b_2.F,
     * on every invoke.
     */
    public final int changed;
    public final Function0 onBack;
    public final Function1 onEvent;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onStop;
    public final Function0 onRemove;
    /**
     * Second bitmask. It goes through c1.b_2.F unchanged on every invoke.
     */
    public final int changed1;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    /**
     * The parameter order differs from the field order: the theme colours and modifier come after
     * the eight callbacks, just before the two masks.
     */
    public AudioContentRenderer(CreateAudioState audioState, pf.j_2 flow, Function0 onBack, Function1 onEvent,
                                Function0 onPlay, Function0 onPause, Function0 onStop, Function0 onRemove,
                                Function0 onRetry, Function0 onDismiss, ThemeColors sheetState,
                                Modifier audioLayout, int changed, int changed1) {
        this.audioState = audioState;
        this.flow = flow;
        this.onBack = onBack;
        this.onEvent = onEvent;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onRemove = onRemove;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.audioLayout = audioLayout;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        CreateAudioState audioState = this.audioState;
        pf.j_2 flow = this.flow;
        Function0 onBack = this.onBack;
        Function1 onEvent = this.onEvent;
        Function0 onPlay = this.onPlay;
        Function0 onPause = this.onPause;
        Function0 onStop = this.onStop;
        Function0 onRemove = this.onRemove;
        Function0 onRetry = this.onRetry;
        Function0 onDismiss = this.onDismiss;
        ThemeColors sheetState = this.sheetState;
        Modifier audioLayout = this.audioLayout;
        // Only changed gets the low bit ORed in before conversion. For example, changed 4 reaches
        // F as 5, while changed1 is converted as it is.
        int updatedChanged = c1.b_2.F(this.changed | 1);
        int updatedChanged1 = c1.b_2.F(this.changed1);
        // The arguments are the state, the flow, eight callbacks (onEvent is the only one that
        // takes a parameter), the theme colours, the modifier, the composer cast from the first
        // argument, and then both converted masks.
        CreateAudioComposables.CreateAudioContent(audioState, flow, onBack, onEvent, onPlay, onPause, onStop, onRemove,
                        onRetry, onDismiss, sheetState, audioLayout, (Composer) composer, updatedChanged,
                        updatedChanged1);
        // Always returns Unit, whatever CreateAudioContent does.
        return Unit.INSTANCE;
    }
}
