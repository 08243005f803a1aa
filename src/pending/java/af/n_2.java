/*
 * Refines f_2 as a distinct type while adding no members of its own.
 */
package af;

public interface n_2 extends f_2 {
}
