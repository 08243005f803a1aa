/*
 * Two-argument callback that calls z5.a_2.f with the captured d0_2 and u_2, the stored ints, and
 * its first argument cast to c1.o_2.
 */
package app.view.tags;

import B3.d0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import c1.o_2;

import o1.u_2;

public final class RecomposeUpdater implements Function2 {
    public final d0_2 $tag;
    public final u_2 $update;
    public final int $$changed;
    public final int $changed;
    public final int $$default;

    public RecomposeUpdater(d0_2 tagOwner, u_2 modifier, int i, int i2, int i3) {
        this.$tag = tagOwner;
        this.$update = modifier;
        this.$$changed = i;
        this.$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Only $changed gets its low bit set before c1.b_2.F; $$changed and $$default pass through
        // as stored.
        z5.a_2.f(this.$tag, this.$update, this.$$changed, composer, c1.b_2.F(this.$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
