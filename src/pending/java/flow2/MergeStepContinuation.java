/*
 * Saves a suspended MergeStep.emitValue call: its label, the current step and flow, and the
 * resumed value. Resumption flags the label and calls emitValue again.
 */
package flow2;

import app.ui2.MergeStep;
import continuations.ContinuationImpl;
import flow.Flow;
import ui.common.Continuation;

public final class MergeStepContinuation extends ContinuationImpl {
    public int label;
    public final MergeStep step;
    public MergeStep currentStep;
    public Flow flow;
    public Object value;

    public MergeStepContinuation(MergeStep step, Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return step.emitValue(null, this);
    }
}
