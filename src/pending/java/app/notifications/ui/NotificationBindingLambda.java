/*
 * Captures a modifier, a callback, a lazy item list, a notification and a content function, and
 * replays them into one of three render functions when invoked with a Composer. The variant field
 * picks the target: 0 calls NavigationHost.render, 1 calls z1_2.b, and any other value calls
 * H1_2.d. Each receives the same five captured values in the same order, and every branch returns
 * Unit.
 */
package app.notifications.ui;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import content.LazyItems;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;

public final class NotificationBindingLambda implements functions.Function2 {
    public final int variant;
    public final Modifier modifier;
    public final functions.Function1 callback;
    public final LazyItems items;
    public final NotificationsInner notification;
    public final functions.Function2 content;

    public NotificationBindingLambda(Modifier modifier, functions.Function1 function1, LazyItems items, NotificationsInner notificationsInner, functions.Function2 function2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.callback = function1;
        this.items = items;
        this.notification = notificationsInner;
        this.content = function2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the second argument to Integer and dereferences it, so a null or
        // non-Integer value throws before anything renders. Its value is otherwise unused, and
        // ComposerUtils.updateChangedFlags(1) supplies the flags. For example, variant 7 falls to
        // the default branch and reaches H1_2.d.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                navigation.NavigationHost.render(this.modifier, this.callback, this.items, this.notification, this.content, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                z1_2.b(this.modifier, this.callback, this.items, this.notification, this.content, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                H1_2.d(this.modifier, this.callback, this.items, this.notification, this.content, composer3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
