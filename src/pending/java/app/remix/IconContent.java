/*
 * Two-argument body that, unless skipped, calls the captured content lambda with the captured
 * size; kind picks the shape of that call, so the lambda's parameters must match the kind it is
 * built with.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final float $size;
    public final k1.d_2 $content;
    public final int kind;

    public IconContent(k1.d_2 composableLambda, float f, int i) {
        this.kind = i;
        this.$content = composableLambda;
        this.$size = f;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        switch (this.kind) {
            case 0: {
                c1.o_2 composer = (c1.o_2) object0;
                c1.t_2 composerImpl;
                // nothing changed: skip to the end of the group
                if ((((Number) object1).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    Float size = this.$size;
                    Boolean flag = Boolean.FALSE;
                    Integer changed = 48;
                    // Kind 0 passes the size, false and the first argument, with 48 as the last
                    // value.
                    this.$content.invoke(size, flag, composer, changed);
                }
                return Unit.INSTANCE;
            }
            default: {
                c1.o_2 composer = (c1.o_2) object0;
                c1.t_2 composerImpl;
                // nothing changed: skip to the end of the group
                if ((((Number) object1).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    Float size = this.$size;
                    Integer changed = 0;
                    // Other kinds, such as the kind 1 built by DensityContent, pass only the size
                    // and the first argument, with 0 as the last value.
                    this.$content.invoke(size, composer, changed);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
