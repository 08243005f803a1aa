/*
 * Abstract class with no members of its own; it adds a layer between TransformBase and
 * ConcreteTransform.
 */
package hierarchy;

public abstract class AbstractTransform extends TransformBase {
}
