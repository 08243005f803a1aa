/*
 * A coroutine body that sets a Compose MutableState to true and finishes without suspending.
 * invoke builds a fresh copy bound to the caller's continuation through create, runs its body
 * directly, and returns Unit whatever the body returned.
 */
package app.share;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SetTrueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public SetTrueLambda(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance carrying the same captured state; the value argument
        // is ignored.
        return new SetTrueLambda(state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetTrueLambda lambda = (SetTrueLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(result);
        Boolean trueValue = Boolean.TRUE;
        state.setValue(trueValue);
        return Unit.INSTANCE;
    }
}
