/*
 * One-argument function that forwards the stored object and its argument to one of three calls
 * chosen by a. Only code 0 casts the argument, to NavDestination. Codes 1 and 2 and above pass it
 * unchanged.
 */
package androidx.navigation.internal;

import functions.Function1;

import androidx.navigation.NavDestination;

import arrow.core.ConcurrentMapMemoizationCache;
import arrow.core.UtilsKt;

public final class e_2 implements Function1 {
    public final int a;

    /**
     * Held as a plain Object because each branch expects a different owner type.
     */
    public final Object b;

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavGraphImpl.b(this.b, (NavDestination) obj);
            case 1:
                return ConcurrentMapMemoizationCache.b(this.b, obj);
            default:
                // Every code other than 0 and 1 takes this branch.
                return UtilsKt.b(this.b, obj);
        }
    }
}
