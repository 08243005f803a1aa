/*
 * Resumes a suspended emit: it stores the incoming result and calls FlowCollectorHolder.emit again
 * with a null value and itself as the continuation.
 */
package profile;

import continuation.Continuation;

import coroutines.ContinuationImpl;

import flow.FlowCollectorHolder;

public final class EmitContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public final FlowCollectorHolder collector;

  public EmitContinuation(FlowCollectorHolder collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets only the sign bit and keeps the lower label bits.
    label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
