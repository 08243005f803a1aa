/*
 * Merges n_2 and Ue.n_2 into one type without adding members.
 */
package af;

public interface s_2 extends n_2, Ue.n_2 {
}
