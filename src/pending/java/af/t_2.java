/*
 * Extends u_2 with a two-receiver delegate lookup and a getter typed s_2.
 */
package af;

public interface t_2 extends u_2, Ue.n_2 {
    Object getDelegate(Object receiver0, Object receiver1);

    s_2 getGetter();
}
