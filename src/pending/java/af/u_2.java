/*
 * Adds const and lateinit flags to the b_2 callable contract.
 */
package af;

public interface u_2 extends b_2 {
    boolean isConst();

    boolean isLateinit();
}
