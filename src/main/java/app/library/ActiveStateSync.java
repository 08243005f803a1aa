/*
 * Coroutine body that copies a SheetState's visibility into a MutableState once each time it runs.
 * invoke builds a fresh instance through create, bound to the same sheet and state holder, and
 * runs its invokeSuspend directly. That body never suspends, so each launch does one read and one
 * write and then completes.
 */
package app.library;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ActiveStateSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SheetState flow;
    public final MutableState stateSetter;

    public ActiveStateSync(SheetState flow, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.stateSetter = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActiveStateSync(this.flow, this.stateSetter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The scope argument is cast and then dropped. create carries only the sheet, the state
        // holder and the new continuation.
        ActiveStateSync suspendLambda = (ActiveStateSync) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the state is not written in
        // that case.
        ResultKt.throwOnFailure(result);
        this.stateSetter.setValue(this.flow.isVisible());
        return Unit.INSTANCE;
    }
}
