/*
 * Merges g_2 and Ue.o_2 into one type without adding members.
 */
package af;

public interface l_2 extends g_2, Ue.o_2 {
}
