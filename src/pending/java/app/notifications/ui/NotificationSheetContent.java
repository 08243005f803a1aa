/*
 * Adapts a two-argument callback taking a composer and a changed value into a call to one of two
 * rendering functions. invoke casts the composer, checks changed, builds fresh flags and forwards
 * the six stored rendering inputs in constructor order. Kind 0 selects
 * NotificationContentKt.NotificationSheet, and any other kind selects
 * NotificationContentKt2.NotificationItem.
 */
package app.notifications.ui;

import base.Unit;

import functions.Function1;

import functions.Function2;

import text.LazyItems;

import runtime.Composer;

import runtime.ComposerUtils;

import layout.Modifier;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

public final class NotificationSheetContent implements Function2 {
    public final int kind;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final Function1 onAction;
    public final LazyItems style;
    public final NotificationsInner notification;
    public final Function1 onOpen;

    public NotificationSheetContent(Function1 onDismiss, Modifier modifier, Function1 onAction, LazyItems style, NotificationsInner notification, Function1 onOpen, int changed, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.onAction = onAction;
        this.style = style;
        this.notification = notification;
        this.onOpen = onOpen;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        // Both branches pass the same six fields in the same order, so kind only decides which
        // rendering function receives them.
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)composerObj;
                ((Integer)changed).getClass();
                // The cast throws if changed is not an Integer, and getClass throws if it is null,
                // so a bad call fails before anything renders. The flags come from the constant 1,
                // not from the incoming value, and the default branch does the same.
                int flags = ComposerUtils.updateChangedFlags(1);
                NotificationContentKt.NotificationSheet(this.onDismiss, this.modifier, this.onAction, this.style, this.notification, this.onOpen, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerObj;
                ((Integer)changed).getClass();
                int flags = ComposerUtils.updateChangedFlags(1);
                // Same inputs and flags as the kind 0 branch; only the target function differs.
                NotificationContentKt2.NotificationItem(this.onDismiss, this.modifier, this.onAction, this.style, this.notification, this.onOpen, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
