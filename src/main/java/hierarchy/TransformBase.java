package hierarchy;

/**
 * Root of the AbstractTransform / ConcreteTransform chain. Both subclasses add nothing and nothing
 * in the first commit calls a member on it, so it declares none.
 */
public abstract class TransformBase {
}
