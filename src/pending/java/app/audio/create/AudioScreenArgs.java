package app.audio.create;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import c1.d0_2;

/**
 * Holds the action callback, coroutine scope and two state holders handed to the screen together.
 */
public final class AudioScreenArgs {

    public final Function1 onAction;
    public final CoroutineScope scope;
    public final d0_2 leftState;
    public final d0_2 rightState;

    public AudioScreenArgs(Function1 onAction, CoroutineScope scope, d0_2 leftState, d0_2 rightState) {
        this.onAction = onAction;
        this.scope = scope;
        this.leftState = leftState;
        this.rightState = rightState;
    }
}
