/*
 * Provides a pointer-input handler that returns Unit at once without awaiting or reading any
 * pointer events, so it reacts to no input.
 */
package app.billing2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

/**
 * Pointer input handler that does nothing.
 */
public final class NoOpPointerHandler implements PointerInputEventHandler {
    /**
     * Holds no state, so one shared instance can serve every use.
     */
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(PointerInputScope event, Continuation $continuation) {
        return Unit.INSTANCE;
    }
}
