package app.playlist2;

import Fe.Unit;
import Je.Continuation;
import Le.SuspendLambda;
import Ue.Function2;
import c1.d0_2;
import mf.CoroutineScope;
import s8.ResultKt;

/**
 * When launched, sets the target state to true without conditions. Running it again has no further
 * effect, since the value stays true.
 */
public final class TrueStateSetter extends SuspendLambda implements Function2 {
    public final d0_2 target;

    public TrueStateSetter(d0_2 target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; each run gets a fresh instance bound to the same target.
        return new TrueStateSetter(target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrueStateSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Boolean valueOf = Boolean.TRUE;
        target.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
