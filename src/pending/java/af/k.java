/*
 * Extends r and u_2, narrowing the setter's type to j_2.
 */
package af;

public interface k extends r, u_2 {
    j_2 getSetter();
}
