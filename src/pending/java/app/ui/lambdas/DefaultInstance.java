/*
 * Provides one shared DefaultInstance, which RestartableContent id 0 passes as the first item
 * argument.
 */
package app.ui.lambdas;

// Static instance
public final class DefaultInstance implements x_2 {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
