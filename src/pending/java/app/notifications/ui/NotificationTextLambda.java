/*
 * Bundles a modifier, a callback, rich text, a lazy item list, a notification and a content
 * function into a two-argument function. When invoked with a Composer, it forwards all six, in
 * that order, to IconComposable.render when variant is 0 or to A1_2.f for any other variant. Both
 * branches return Unit.
 */
package app.notifications.ui;

import com.google.android.gms.internal.measurement.A1_2;
import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import content.LazyItems;
import content.RichText;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;

public final class NotificationTextLambda implements functions.Function2 {
    public final int variant;
    public final Modifier modifier;
    public final functions.Function1 callback;
    public final RichText text;
    public final LazyItems items;
    public final NotificationsInner notification;
    public final functions.Function2 content;

    public NotificationTextLambda(Modifier modifier, functions.Function1 function1, RichText text, LazyItems items, NotificationsInner notificationsInner, functions.Function2 function2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.callback = function1;
        this.text = text;
        this.items = items;
        this.notification = notificationsInner;
        this.content = function2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In both branches the second argument must be a non-null Integer, because it is cast and
        // dereferenced, but its value is discarded. ComposerUtils.updateChangedFlags(1) provides
        // the flags for the call. For example, variant 3 takes the default branch and reaches
        // A1_2.f.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                icons.IconComposable.render(this.modifier, this.callback, this.text, this.items, this.notification, this.content, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                A1_2.f(this.modifier, this.callback, this.text, this.items, this.notification, this.content, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
