/*
 * Extends t_2 and u_2, narrowing the setter's type to l_2.
 */
package af;

public interface m_2 extends t_2, u_2 {
    l_2 getSetter();
}
