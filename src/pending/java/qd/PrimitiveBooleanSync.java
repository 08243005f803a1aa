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
 * Same one-shot copy as the object variant, but the source value is read as a primitive boolean.
 */
public final class PrimitiveBooleanSync extends SuspendLambda implements Function2 {
    public final BooleanStateSource source;
    public final MutableState target;

    public PrimitiveBooleanSync(BooleanStateSource flowState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = flowState;
        this.target = mutableState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new PrimitiveBooleanSync(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((PrimitiveBooleanSync) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any state is written.
        CommonUtils.throwIfFailure(obj);
        boolean unwrapFlow = this.source.currentValue();
        // The cast autoboxes the primitive, so the state always receives true or false, never
        // null.
        this.target.setValue((Object) unwrapFlow);
        return Unit.INSTANCE;
    }
}
