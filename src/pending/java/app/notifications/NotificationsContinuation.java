/*
 * Continuation for LibraryScreenActions.reduceEvent: invokeSuspend records the resumed value in
 * pending, marks stateBits and calls reduceEvent again with two null arguments and this object, so
 * on that path reduceEvent has only what this object holds.
 */
package app.notifications;

import com.calvazo.android.ui.screens.home.notifications.LibraryScreenActions;
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationsContinuation extends ContinuationImpl {
    public Object pending;
    public NotificationsScreenState screenState;
    public int stateBits;
    public final LibraryScreenActions owner;

    public NotificationsContinuation(LibraryScreenActions libraryScreenActions, Continuation continuation) {
        super(continuation);
        this.owner = libraryScreenActions;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pending = result;
        // The sign bit is ORed in so the lower bits of stateBits survive the re-entry.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.reduceEvent(null, null, this);
    }
}
