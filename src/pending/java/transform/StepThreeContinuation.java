/*
 * Saves the locals of SongDetailsViewModel.applyOperation across a suspension: a view model
 * reference and a GenerationSuspendLambda. invokeSuspend stores the result, marks the label and
 * re-enters applyOperation.
 */
package transform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of SongDetailsViewModel.applyOperation.
 */
public final class StepThreeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SongDetailsViewModel next;
    public GenerationSuspendLambda input;
    public final SongDetailsViewModel owner;

    public StepThreeContinuation(SongDetailsViewModel generationEntityCollectionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = generationEntityCollectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without touching the step number, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyOperation(null, this);
    }
}
