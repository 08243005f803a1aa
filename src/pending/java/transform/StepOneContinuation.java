package transform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of SongDetailsViewModel.load.
 */
public final class StepOneContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SongDetailsViewModel owner;

    public StepOneContinuation(SongDetailsViewModel generationEntityCollectionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = generationEntityCollectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the step, e.g. 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
