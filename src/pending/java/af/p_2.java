/*
 * Extends u_2 with a receiver-free delegate lookup and a getter typed o_2.
 */
package af;

public interface p_2 extends u_2, Ue.a_2 {
    Object getDelegate();

    o_2 getGetter();
}
