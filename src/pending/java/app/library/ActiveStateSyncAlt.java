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
 * Same one-off copy as ActiveStateSync, kept as a separate class; it reads flow once and writes
 * the state.
 */
public final class ActiveStateSyncAlt extends SuspendLambda implements Function2 {

    public final i2_2 flow;
    public final MutableState stateSetter;

    public ActiveStateSyncAlt(i2_2 flow, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.stateSetter = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is dropped because the body needs only the captured flow and state.
        return new ActiveStateSyncAlt(this.flow, this.stateSetter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ActiveStateSyncAlt suspendLambda = (ActiveStateSyncAlt) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // The value is read at launch, so later changes of flow are not mirrored unless this is
        // launched again.
        this.stateSetter.setValue(this.flow.c());
        return Unit.INSTANCE;
    }
}
