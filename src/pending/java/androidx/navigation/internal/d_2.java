/*
 * One-argument function that casts its argument to String and passes it with the stored deep link
 * to one of two NavDestinationImpl calls, picked by a.
 */
package androidx.navigation.internal;

import functions.Function1;

import androidx.navigation.NavDeepLink;

public final class d_2 implements Function1 {
    public final int a;

    public final NavDeepLink b;

    public d_2(NavDeepLink navDeepLink, int i) {
        this.a = i;
        this.b = navDeepLink;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavDestinationImpl.d(this.b, (String) obj);
            default:
                // Reached by every code other than 0.
                return NavDestinationImpl.c(this.b, (String) obj);
        }
    }
}
