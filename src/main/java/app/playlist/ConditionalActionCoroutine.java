/*
 * Runs a captured action once, and only if a captured boolean State is true when the coroutine
 * body runs. create copies both captures into a new instance tied to a continuation, and invoke
 * creates and runs it. invokeSuspend finishes in one step.
 */
package app.playlist;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ConditionalActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;
    /**
     * Must hold a Boolean, because the body casts and unboxes its value; any other type or null
     * fails at run time.
     */
    public final State $flag$delegate;

    public ConditionalActionCoroutine(Function0 function0, State colorState, Continuation continuation) {
        super(2, continuation);
        this.$action = function0;
        this.$flag$delegate = colorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalActionCoroutine(this.$action, this.$flag$delegate, continuation);
    }

    @Override // Ue.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is read once per run. Later changes to it do not trigger the action unless the
        // coroutine is launched again.
        if (((Boolean) this.$flag$delegate.getValue()).booleanValue()) {
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }
}
