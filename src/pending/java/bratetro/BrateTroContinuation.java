/*
 * Saves the state of BrateTroViewModel.reduce across a suspension: the current BrateTroState, the
 * resumed result and a step label. invokeSuspend records the result, marks the label and calls
 * reduce again with itself as the continuation.
 */
package bratetro;

import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroState;
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of BrateTroViewModel.reduce.
 */
public final class BrateTroContinuation extends ContinuationImpl {
    public BrateTroState state;
    public Object result;
    public int label;
    public final BrateTroViewModel owner;

    public BrateTroContinuation(BrateTroViewModel brateTroViewmodel, Continuation continuation) {
        super(continuation);
        this.owner = brateTroViewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the low bits intact, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both regular parameters; only this continuation is supplied.
        return this.owner.reduce(null, null, this);
    }
}
