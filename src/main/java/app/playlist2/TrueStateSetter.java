/*
 * A coroutine body that sets a Compose boolean state to true when run and ignores the scope it is
 * given. create copies the target into a fresh instance, and invoke runs that instance straight
 * away.
 */
package app.playlist2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class TrueStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState target;

    public TrueStateSetter(MutableState target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrueStateSetter(target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrueStateSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure resume value is rethrown before the write, so the state is set to true only on
        // a normal start and never on an error resume.
        ResultKt.throwOnFailure(obj);
        Boolean valueOf = Boolean.TRUE;
        target.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
