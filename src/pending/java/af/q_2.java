/*
 * Merges n_2 and Ue.k into one type without adding members.
 */
package af;

public interface q_2 extends n_2, Ue.k {
}
