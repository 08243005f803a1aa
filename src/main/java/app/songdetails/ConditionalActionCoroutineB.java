/*
 * Coroutine body with the same logic as ConditionalActionCoroutineA. On each launch it runs onTrue
 * when the condition state is true. Otherwise it consults the shared flag state to decide between
 * setting that flag and running onFalse. The body runs to completion without suspending. create
 * builds a fresh instance carrying the captured actions and states, and invoke executes it
 * straight away.
 */
package app.songdetails;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalActionCoroutineB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onTrue;
    public final Function0 onFalse;
    /**
     * Both states are cast to Boolean when read, so each must hold a Boolean value.
     */
    public final MutableState condition;
    public final MutableState flag;

    public ConditionalActionCoroutineB(Function0 function0, Function0 function02, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.onTrue = function0;
        this.onFalse = function02;
        this.condition = mutableState;
        this.flag = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.condition;
        return new ConditionalActionCoroutineB(this.onTrue, this.onFalse, mutableState, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalActionCoroutineB conditionalActionCoroutineB = (ConditionalActionCoroutineB) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conditionalActionCoroutineB.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.condition.getValue()).booleanValue()) {
            this.onTrue.invoke();
        } else {
            // The first request only sets the flag; a later one runs the fallback action
            MutableState mutableState = this.flag;
            // Trace: condition false, flag false, so flag becomes true and nothing is called. On
            // the next launch with condition still false, onFalse runs. A launch with condition
            // true always runs onTrue, whatever flag holds.
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.TRUE);
            } else {
                this.onFalse.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
