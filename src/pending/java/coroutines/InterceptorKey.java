/*
 * Supplies one shared ContextKey instance, reached through INSTANCE.
 */
package coroutines;

public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
