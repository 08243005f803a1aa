/*
 * One-argument function that casts its argument to NavDestination and hands it, with the stored
 * controller, to one of two NavControllerImpl calls picked by the code a.
 */
package androidx.navigation.internal;

import functions.Function1;

import androidx.navigation.NavDestination;

public final class b_2 implements Function1 {
    public final int a;

    /**
     * Controller passed as first argument to whichever call a selects.
     */
    public final NavControllerImpl b;

    public b_2(NavControllerImpl navControllerImpl, int i) {
        this.a = i;
        this.b = navControllerImpl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavControllerImpl.n(this.b, (NavDestination) obj);
            default:
                // Every code other than 0 ends up here.
                return NavControllerImpl.f(this.b, (NavDestination) obj);
        }
    }
}
