/*
 * Pointer-input handler for one notification: on each invoke it builds a NotificationTapGesture
 * from the stored state, notification and onTap callback and passes it, with the caller's
 * continuation, to P1_2.b. The handler keeps no other state and its fields are final, so every
 * gesture it creates gets the same three values.
 */
package app.notifications;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import c1.d0_2;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import t0.P1_2;

public final class NotificationTapHandler implements PointerInputEventHandler {
    public final d0_2 modifier;
    public final NotificationsInner notification;
    public final Function1 onTap;

    public NotificationTapHandler(d0_2 state, NotificationsInner notificationsInner, Function1 function1) {
        this.modifier = state;
        this.notification = notificationsInner;
        this.onTap = function1;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Function1 function1 = this.onTap;
        d0_2 state = this.modifier;
        NotificationsInner notificationsInner = this.notification;
        Object object = P1_2.b(pointerInputScope, new NotificationTapGesture(state, notificationsInner, function1, null), continuation);
        // A COROUTINE_SUSPENDED marker must be returned unchanged so the caller suspends as well;
        // any other result means the call finished, and it is reported as Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
