/*
 * Extends p_2 and u_2, narrowing the setter's type to h_2.
 */
package af;

public interface i_2 extends p_2, u_2 {
    h_2 getSetter();
}
