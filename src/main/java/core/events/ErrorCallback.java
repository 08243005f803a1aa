/*
 * Callback that receives the Exception from a failed operation.
 */
package core.events;

public interface ErrorCallback {
    void onError(Exception error);
}
