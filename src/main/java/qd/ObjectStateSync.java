/*
 * Reads a bottom sheet's visibility and writes it into a Compose MutableState during one coroutine
 * run. `create` copies both references into a new instance, and `invoke` starts that instance with
 * `Unit`. Nothing suspends, so the state is updated before `invoke` returns.
 */
package qd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class ObjectStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState source;
    public final MutableState target;

    public ObjectStateSync(SheetState flowState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = flowState;
        this.target = mutableState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ObjectStateSync(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ObjectStateSync) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Assigning the primitive result to a Boolean autoboxes it, so setValue receives a boxed
        // true or false.
        Boolean value = this.source.isVisible();
        this.target.setValue(value);
        return Unit.INSTANCE;
    }
}
