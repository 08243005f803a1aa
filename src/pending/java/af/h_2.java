/*
 * Merges g_2 and Ue.k into one type without adding members.
 */
package af;

public interface h_2 extends g_2, Ue.k {
}
