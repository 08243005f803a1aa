/*
 * Abstract subclass of AbstractTransform adding no members, so it still cannot be instantiated
 * directly.
 */
package hierarchy;

public abstract class ConcreteTransform extends AbstractTransform {
}
