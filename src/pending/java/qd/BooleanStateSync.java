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
 * One-shot copy of the source's boolean into the state each time the coroutine is started.
 */
public final class BooleanStateSync extends SuspendLambda implements Function2 {
    public final BooleanStateSource source;
    public final MutableState target;

    public BooleanStateSync(BooleanStateSource flowState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = flowState;
        this.target = mutableState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new BooleanStateSync(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((BooleanStateSync) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value aborts the run before the source is read.
        CommonUtils.throwIfFailure(obj);
        boolean unwrapFlow = this.source.currentValue();
        // Boolean.valueOf returns the shared TRUE or FALSE instance rather than allocating.
        this.target.setValue((Object) Boolean.valueOf(unwrapFlow));
        return Unit.INSTANCE;
    }
}
