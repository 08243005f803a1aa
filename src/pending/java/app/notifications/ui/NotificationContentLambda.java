/*
 * Holds a modifier, a callback, a lazy item list and a notification, and passes all four to one of
 * three renderers when invoked with a Composer. The variant field chooses the renderer: 0 goes to
 * CrashReporter.render, 1 to AccountViewModel.render, and any other value to d2_2.h. Each branch
 * returns Unit.
 */
package app.notifications.ui;

import com.google.android.gms.internal.measurement.d2_2;
import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import content.LazyItems;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;
import widgets.AccountViewModel;
import widgets.CrashReporter;

public final class NotificationContentLambda implements functions.Function2 {
    public final int variant;
    public final Modifier modifier;
    public final functions.Function1 callback;
    public final LazyItems items;
    public final NotificationsInner notification;

    public NotificationContentLambda(Modifier modifier, functions.Function1 function1, LazyItems items, NotificationsInner notificationsInner, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.callback = function1;
        this.items = items;
        this.notification = notificationsInner;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the second argument to Integer and dereferences it only so that a null
        // or wrongly typed value fails before rendering. The flags actually passed on always come
        // from ComposerUtils.updateChangedFlags(1). For example, variant 2 takes the default
        // branch and calls d2_2.h with the four captured values.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CrashReporter.render(this.modifier, this.callback, this.items, this.notification, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountViewModel.render(this.modifier, this.callback, this.items, this.notification, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                d2_2.h(this.modifier, this.callback, this.items, this.notification, composer3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
