/*
 * Three shared instances differ only in kind. Kinds 0 and 1 do nothing beyond the skip check,
 * while any other kind shows the text hello through M3_2.b unless it returns early.
 * ComposableLambdas wraps these instances.
 */
package app.compose.content;

import Fe.H_2;
import Ue.n_2;
import X0.M3_2;
import c1.o_2;
import c1.t_2;

public final class PreviewContent implements n_2 {
    public final int kind;

    public PreviewContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // Nothing changed: the group may be skipped if the composer allows it.
        boolean canSkip = (((Number) changedArg).intValue() & 3) == 2;
        // Cases 0 and 1 have identical bodies, so PLAIN and DEBUG behave the same when invoked.
        switch (this.kind) {
            case 0 -> {
                if (canSkip && ((t_2) composer).E()) {
                    ((t_2) composer).V();
                }
                return H_2.a;
            }
            case 1 -> {
                if (canSkip && ((t_2) composer).E()) {
                    ((t_2) composer).V();
                }
                return H_2.a;
            }
            default -> {
                if (canSkip && ((t_2) composer).E()) {
                    ((t_2) composer).V();
                } else {
                    // Reached only when canSkip is false or E() returns false.
                    M3_2.b("hello", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                }
                return H_2.a;
            }
        }
    }

    /**
     * These are created during PreviewContent's class initialization, before ComposableLambdas'
     * static block reads them.
     */
    public static final PreviewContent PLAIN = new PreviewContent(0);
    public static final PreviewContent DEBUG = new PreviewContent(1);
    public static final PreviewContent STRICT = new PreviewContent(2);
}
