/*
 * Adapts one of two ThemeColors methods into a no-argument Kotlin function, choosing the method by
 * an integer kind that is fixed at construction.
 */
package app.audio.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme2.ThemeColors;

public final class CallbackAction implements Function0 {
    public final ThemeColors callbacks;
    public final int kind;

    public CallbackAction(ThemeColors callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    public Object invoke() {
        // Kind 0 calls onPrimary. Every other value, including negatives, calls onSecondary, and
        // both paths return Unit.
        switch (this.kind) {
            case 0 -> {
                this.callbacks.onPrimary();
                return Unit.INSTANCE;
            }
            default -> {
                this.callbacks.onSecondary();
                return Unit.INSTANCE;
            }
        }
    }
}
