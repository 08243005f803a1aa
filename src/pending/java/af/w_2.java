/*
 * Describes a named classifier that carries a variance value of type z.
 */
package af;

public interface w_2 extends d_2 {
    String getName();

    z getVariance();
}
