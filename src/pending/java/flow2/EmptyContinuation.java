/*
 * A shared continuation with an empty context that ignores every resumption, including failures.
 */
package flow2;

import ui.common.Continuation;
import ui.common.CoroutineContext;
import ui.common.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
