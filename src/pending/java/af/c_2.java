package af;

/**
 * Describes a type by qualified and simple name, and tests values against it.
 */
public interface c_2 extends e_2, a_2, d_2 {
    String getQualifiedName();

    String getSimpleName();

    @Override
    int hashCode();

    boolean isInstance(Object value);
}
