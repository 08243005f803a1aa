/*
 * Packages a notification, two callbacks, a modifier and a lazy item list into a two-argument
 * function. When it is called with a Composer, it forwards all of them to one of two render
 * functions. The variant chosen at construction picks the target: 0 goes to SheetLayout.render,
 * and any other value goes to OneArgCallback.render. Each call returns Unit.
 */
package app.notifications.ui;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import content.LazyItems;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;

public final class NotificationActionLambda implements functions.Function2 {
    public final int variant;
    public final functions.Function1 primaryCallback;
    public final Modifier modifier;
    public final functions.Function1 secondaryCallback;
    public final LazyItems items;
    public final NotificationsInner notification;

    public NotificationActionLambda(functions.Function1 function1, Modifier modifier, functions.Function1 function12, LazyItems items, NotificationsInner notificationsInner, int i, int i2) {
        this.variant = i2;
        this.primaryCallback = function1;
        this.modifier = modifier;
        this.secondaryCallback = function12;
        this.items = items;
        this.notification = notificationsInner;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In both branches the second argument must be a non-null Integer, because it is cast and
        // dereferenced, which throws otherwise. Its value is then ignored, and a fixed flags value
        // from ComposerUtils.updateChangedFlags(1) is passed instead.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                sheets.SheetLayout.render(this.primaryCallback, this.modifier, this.secondaryCallback, this.items, this.notification, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                OneArgCallback.render(this.primaryCallback, this.modifier, this.secondaryCallback, this.items, this.notification, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
