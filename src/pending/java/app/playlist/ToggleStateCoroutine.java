package app.playlist;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import X0.BooleanStateSource;

import c1.MutableState;

import mf.CoroutineScope;

import s8.ResultKt;

/**
 * One-shot coroutine that copies the current enabled state of the source into the checked state.
 */
public final class ToggleStateCoroutine extends SuspendLambda implements Function2 {
    public final BooleanStateSource $sizeFlow;
    public final MutableState $isChecked$delegate;

    public ToggleStateCoroutine(BooleanStateSource booleanStateSource, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$sizeFlow = booleanStateSource;
        this.$isChecked$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same captured state, so runs do not share
        // continuation state.
        return new ToggleStateCoroutine(this.$sizeFlow, this.$isChecked$delegate, continuation);
    }

    @Override // Ue.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resume before the state is touched.
        ResultKt.throwOnFailure(obj);
        // The state is read once at run time, so later changes to the source are not picked up by
        // this coroutine.
        this.$isChecked$delegate.setValue(this.$sizeFlow.isEnabled());
        return Unit.INSTANCE;
    }
}
