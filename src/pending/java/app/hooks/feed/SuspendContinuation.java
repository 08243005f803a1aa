/*
 * Holds the state of a suspended PlayCountManager.update call, keeping the manager, key and entry
 * across the suspension. On resume it saves the result, sets the sign bit of label and calls
 * update again with a null key and itself.
 */
package app.hooks.feed;

import counts.PlayCountEntry;
import suspending.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public PlayCountManager manager;
    public String key;
    public PlayCountEntry entry;
    public Object result;
    public int label;
    public final PlayCountManager this$0;

    public SuspendContinuation(PlayCountManager playCountManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playCountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayCountManager.update(this.this$0, null, this);
    }
}
