package app.playlist2;

import Fe.Unit;
import Je.Continuation;
import Le.SuspendLambda;
import Ue.Function2;
import X0.i2_2;
import c1.d0_2;
import mf.CoroutineScope;
import s8.ResultKt;

/**
 * Copies the boolean read from source into the target state when launched, so target reflects
 * source at launch time.
 */
public final class BooleanStateRefresher extends SuspendLambda implements Function2 {
    public final i2_2 source;
    public final d0_2 target;

    public BooleanStateRefresher(i2_2 source, d0_2 target, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only source and target carry over to the new instance.
        return new BooleanStateRefresher(source, target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanStateRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Read at run time, not at creation, so a change to source between creation and launch is
        // picked up.
        boolean z = source.c();
        target.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
