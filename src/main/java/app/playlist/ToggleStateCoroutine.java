/*
 * Copies the bottom sheet's current visibility into a mutable boolean state, once per run. create
 * rebinds the two captured values to a new continuation, and invoke creates and runs that
 * instance. invokeSuspend completes without suspending.
 */
package app.playlist;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ToggleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState $sheetState;
    public final MutableState $isChecked$delegate;

    public ToggleStateCoroutine(SheetState sheetState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$sheetState = sheetState;
        this.$isChecked$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleStateCoroutine(this.$sheetState, this.$isChecked$delegate, continuation);
    }

    @Override // Ue.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // isVisible is read at this instant, so the stored value shows visibility at the time the
        // coroutine runs, not later changes. Writing the state lets composition readers of it
        // recompose.
        this.$isChecked$delegate.setValue(this.$sheetState.isVisible());
        return Unit.INSTANCE;
    }
}
