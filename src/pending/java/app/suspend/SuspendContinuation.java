/*
 * Each resumption records the incoming result, sets the high bit of label, and hands itself back
 * to the owning GenerationCall through resumeWith, returning whatever that call returns.
 */
package app.suspend;

import Le.c_2;
import app.profile.ProfilePhotoEffectCollector;

import java.util.Iterator;
import java.util.Map;

// Keeps the locals of GenerationCall's suspending call between resumptions.
public final class SuspendContinuation extends c_2 {
    public int label;
    public Object result;
    public final GenerationCall owner;
    public StatusSuspendLambda pending;
    public Map values;
    public Object value;
    public Iterator iterator;
    public ProfilePhotoEffectCollector flow;
    public Map collected;

    public SuspendContinuation(GenerationCall self, c_2 $completion) {
        super($completion);
        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit and leaves the other bits as they are; for example, a label of 1
        // becomes -2147483647 (0x80000001).
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWith(this);
    }
}
