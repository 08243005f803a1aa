/*
 * Bundles an action callback, a coroutine scope and two Compose mutable states into one holder
 * whose fields are final, so the four can be passed together as a single argument.
 */
package app.audio.create;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class AudioScreenArgs {

    public final Function1 onAction;
    public final CoroutineScope scope;
    public final MutableState leftState;
    public final MutableState rightState;

    public AudioScreenArgs(Function1 onAction, CoroutineScope scope, MutableState leftState, MutableState rightState) {
        this.onAction = onAction;
        this.scope = scope;
        this.leftState = leftState;
        this.rightState = rightState;
    }
}
