/*
 * Declares a keyed context of elements, with folding, lookup by key, removal by key and joining
 * with another context.
 */
package coroutines;

import functions.Function2;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    ContextElement get(ContextKey contextKey);

    CoroutineContext minusKey(ContextKey contextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
