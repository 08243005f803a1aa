/*
 * Continuation for the static LibraryScreenActions.loadBannerContent: key, owner and params are
 * slots for that function, and resumption stores the raw value, sets the sign bit of stateBits and
 * calls loadBannerContent with owner2, a null argument and this object.
 */
package app.notifications;

import com.calvazo.android.ui.screens.home.notifications.LibraryScreenActions;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationsLoadContinuation extends ContinuationImpl {
    public String key;
    public LibraryScreenActions owner;
    public Map params;
    public Object rawResult;
    public int stateBits;
    /**
     * owner2 is fixed at construction and is the instance resumption passes back; owner is a
     * separate, mutable slot.
     */
    public final LibraryScreenActions owner2;

    public NotificationsLoadContinuation(LibraryScreenActions libraryScreenActions, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = libraryScreenActions;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        this.rawResult = rawResult;
        this.stateBits |= Integer.MIN_VALUE;
        return LibraryScreenActions.loadBannerContent(this.owner2, null, this);
    }
}
