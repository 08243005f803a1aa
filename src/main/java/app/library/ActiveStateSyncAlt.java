/*
 * Coroutine body that writes the current SheetState.isVisible value into the given MutableState
 * and then finishes. Each call to invoke goes through create to get a new instance that shares the
 * same sheet and state holder, then runs it at once. Nothing in the body suspends, so one run
 * means one read and one write.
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

public final class ActiveStateSyncAlt extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SheetState flow;
    public final MutableState stateSetter;

    public ActiveStateSyncAlt(SheetState flow, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.stateSetter = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActiveStateSyncAlt(this.flow, this.stateSetter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The CoroutineScope cast checks the argument type, but the scope is not kept by the new
        // instance.
        ActiveStateSyncAlt suspendLambda = (ActiveStateSyncAlt) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, before the MutableState is touched.
        ResultKt.throwOnFailure(result);
        this.stateSetter.setValue(this.flow.isVisible());
        return Unit.INSTANCE;
    }
}
