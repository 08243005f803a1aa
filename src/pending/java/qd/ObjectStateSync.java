package qd;

import app.compose.common.CommonUtils;
import base.Unit;
import continuations.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import material.BooleanStateSource;
import runtime.MutableState;
import ui.common.Continuation;

/**
 * Each run copies the source's current value into the state once; later source changes are not
 * followed here.
 */
public final class ObjectStateSync extends SuspendLambda implements Function2 {
    public final BooleanStateSource source;
    public final MutableState target;

    public ObjectStateSync(BooleanStateSource flowState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = flowState;
        this.target = mutableState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ObjectStateSync(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ObjectStateSync) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the source is read.
        CommonUtils.throwIfFailure(obj);
        Boolean value = this.source.currentValue();
        // The Boolean object is stored as returned, without converting it.
        this.target.setValue(value);
        return Unit.INSTANCE;
    }
}
