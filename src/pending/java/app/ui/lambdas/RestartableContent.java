/*
 * Holds the restartable body for a single item of an indexed list. The owner and index are
 * captured, and on each invoke the branch chosen by $classId looks up the interval containing
 * index in the owner's data. It then calls that interval's stored item function with the index
 * made relative to the interval's start.
 */
package app.ui.lambdas;

public final class RestartableContent implements Ue.n_2 {
    public final int $classId;
    public final B0.S_2 owner;
    public final int index;

    public RestartableContent(B0.S_2 owner, int index, int i) {
        this.$classId = i;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        c1.t_2 composer;
        int changed;
        B0.j_2 interval;
        switch (this.$classId) {
            case 0:
                composer = (c1.t_2) p1;
                changed = ((Number) p2).intValue();
                // Emits the item content unless the composer lets this group be skipped
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // index minus interval.a is the position inside the interval. With index 13
                    // and interval.a 10, the item function receives 3.
                    interval = ((t_2) this.owner).b.d.f(this.index);
                    ((k) interval.c).c.invoke(DefaultInstance.INSTANCE, Integer.valueOf(this.index - interval.a), composer, Integer.valueOf(6));
                } else {
                    // Runs only when S returns false, taking the composer's skip path instead of
                    // emitting content.
                    composer.V();
                }
                return Fe.H_2.a;
            case 1:
                composer = (c1.t_2) p1;
                changed = ((Number) p2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    interval = ((C0.A_2) this.owner).b.c.f(this.index);
                    ((C0.r) interval.c).b.invoke(C0.G_2.a, Integer.valueOf(this.index - interval.a), composer, Integer.valueOf(0));
                } else {
                    composer.V();
                }
                return Fe.H_2.a;
            default:
                composer = (c1.t_2) p1;
                changed = ((Number) p2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    z0.f_2 provider = (z0.f_2) this.owner;
                    interval = provider.b.c.f(this.index);
                    ((z0.c_2) interval.c).c.invoke(provider.c, Integer.valueOf(this.index - interval.a), composer, Integer.valueOf(0));
                } else {
                    composer.V();
                }
                return Fe.H_2.a;
        }
    }
}
