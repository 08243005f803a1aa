/*
 * Saves the locals of SongDetailsViewModel.loadWith across a suspension: a view model and two
 * values. invokeSuspend records the result and calls loadWith again with nulls and itself.
 */
package transform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of SongDetailsViewModel.loadWith.
 */
public final class StepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SongDetailsViewModel next;
    public Object first;
    public Object second;
    public final SongDetailsViewModel owner;

    public StepTwoContinuation(SongDetailsViewModel generationEntityCollectionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = generationEntityCollectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is added while the step bits stay, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWith(null, null, this);
    }
}
