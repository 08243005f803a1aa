/*
 * Saves the locals of SongDetailsViewModel.loadWithStatus across a suspension: two values, a
 * StatusSuspendLambda and a flag. On resume it records the result, marks the label and calls
 * loadWithStatus again with nulls, false and itself.
 */
package transform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of SongDetailsViewModel.loadWithStatus.
 */
public final class StepFourContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object firstValue;
    public Object secondValue;
    public StatusSuspendLambda third;
    public boolean flag;
    public final SongDetailsViewModel owner;

    public StepFourContinuation(SongDetailsViewModel generationEntityCollectionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = generationEntityCollectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is added on top of the step number, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWithStatus(null, null, false, null, null, this);
    }
}
