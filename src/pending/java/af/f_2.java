/*
 * Adds function-specific modifier flags to the b_2 contract and redeclares isSuspend.
 */
package af;

public interface f_2 extends b_2, Fe.g_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
