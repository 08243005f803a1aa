/*
 * Callback with a single no-argument onComplete notification that returns nothing.
 */
package core.callbacks;

public interface Completable {
    void onComplete();
}
