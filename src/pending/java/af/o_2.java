/*
 * Merges n_2 and Ue.a_2 into one type without adding members.
 */
package af;

public interface o_2 extends n_2, Ue.a_2 {
}
