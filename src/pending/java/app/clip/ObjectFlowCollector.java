/*
 * Coroutine body that copies the current value of a SongStateFlow into a MutableState once per
 * invocation, the Object counterpart of BooleanFlowCollector. create ignores its value argument
 * and rebuilds the lambda from the same flow and state, and invokeSuspend never suspends.
 */
package app.clip;

import base.Unit;
import ui.common.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import material.SongStateFlow;
import runtime.MutableState;

public final class ObjectFlowCollector extends SuspendLambda implements Function2 {
    public final SongStateFlow<Object> $flow;
    public final MutableState<Object> $state;

    public ObjectFlowCollector(SongStateFlow songStateFlow, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$flow = songStateFlow;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ObjectFlowCollector(this.$flow, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ObjectFlowCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // No unboxing happens on this path, so whatever getCurrentValue returns, null included, is
        // passed straight to setValue.
        this.$state.setValue(this.$flow.getCurrentValue());
        return Unit.INSTANCE;
    }
}
