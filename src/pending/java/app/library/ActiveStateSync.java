package app.library;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import X0.i2_2;

import c1.MutableState;

import mf.CoroutineScope;

/**
 * Copies the current value of flow into the given state once each time it is launched, without
 * collecting later changes.
 */
public final class ActiveStateSync extends SuspendLambda implements Function2 {

    public final i2_2 flow;
    public final MutableState stateSetter;

    public ActiveStateSync(i2_2 flow, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.stateSetter = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; only flow and the state are carried into the new
        // instance.
        return new ActiveStateSync(this.flow, this.stateSetter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ActiveStateSync suspendLambda = (ActiveStateSync) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // The body runs without suspending, so the state is set before invoke returns.
        this.stateSetter.setValue(this.flow.c());
        return Unit.INSTANCE;
    }
}
