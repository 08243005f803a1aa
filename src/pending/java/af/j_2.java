/*
 * Merges g_2 and Ue.n_2 into one type without adding members.
 */
package af;

public interface j_2 extends g_2, Ue.n_2 {
}
