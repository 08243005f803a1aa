/*
 * Gives implementers the shared DispatchDefaults.instance through the constant delegate.
 */
package core.dispatch;

public interface DelegateHolder {
    DispatchDefaults delegate = DispatchDefaults.instance;
}
