/*
 * A CoroutineContext that forwards `fold`, `get`, `minusKey` and `plus` to a wrapped context while
 * also carrying a Throwable. None of the forwarded operations read the stored exception.
 */
package flow2;

import functions.Function2;
import ui.common.CoroutineContext;
import ui.common.Element;
import ui.common.Key;

public final class AbortContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public AbortContext(CoroutineContext coroutineContext, Throwable th) {
        this.context = coroutineContext;
        this.exception = th;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The result is the wrapped context's combination, so this wrapper and its exception are
        // not part of the returned context.
        return this.context.plus(context);
    }
}
