/*
 * Coroutine body that copies the current Boolean value of a SongStateFlow into a MutableState once
 * per invocation, with the same body as BooleanFlowCollector. create ignores its value argument
 * and rebuilds the lambda from the same flow and state. Later flow changes reach the state only if
 * the block runs again.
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

public final class BooleanFlowSetter extends SuspendLambda implements Function2 {
    public final SongStateFlow<Boolean> $flow;
    public final MutableState<Boolean> $state;

    public BooleanFlowSetter(SongStateFlow songStateFlow, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$flow = songStateFlow;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BooleanFlowSetter(this.$flow, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BooleanFlowSetter) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // A single read; nothing here suspends or waits for a later emission.
        boolean current = this.$flow.getCurrentValue();
        this.$state.setValue(current);
        return Unit.INSTANCE;
    }
}
