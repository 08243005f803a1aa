package transform;

// Transformation interface: maps an operation to a transformed operation
public interface Transformer {
    /**
     * Returns an operation built from the given one.
     */
    GenerationSuspendLambda apply(GenerationSuspendLambda operation);
}
