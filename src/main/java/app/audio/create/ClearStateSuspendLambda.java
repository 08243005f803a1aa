/*
 * Implements a two-argument Kotlin suspend lambda whose body sets one Compose MutableState to null
 * and finishes without suspending. Calling invoke builds a fresh copy through create, bound to the
 * continuation it is given, and runs that copy's body at once with Unit.
 */
package app.audio.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class ClearStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;

    public ClearStateSuspendLambda(MutableState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call makes a new instance that shares the same state object, so one lambda value
        // can be started more than once.
        return new ClearStateSuspendLambda(this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope and the second to Continuation. Arguments
        // of other types throw ClassCastException before the state is touched.
        ClearStateSuspendLambda result = (ClearStateSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed value that carries a failure is rethrown here, before the state is cleared.
        ResultKt.throwOnFailure(obj);
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
