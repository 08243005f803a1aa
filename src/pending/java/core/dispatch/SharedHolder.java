/*
 * Gives implementers the SharedInstances singleton through the constant delegate.
 */
package core.dispatch;

public interface SharedHolder {
    SharedInstances delegate = SharedInstances.instance;
}
