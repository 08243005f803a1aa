/*
 * Marks a coroutine context element type as an interceptor; it adds no members.
 */
package coroutines;

public interface ContinuationInterceptor extends ContextElement {
}
