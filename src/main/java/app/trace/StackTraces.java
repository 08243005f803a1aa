/*
 * Provides one shared zero-length StackTraceElement array as a constant.
 */
package app.trace;

public abstract class StackTraces {
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];
}
