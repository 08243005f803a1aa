/*
 * Copies a bottom sheet's current visibility into a Compose MutableState as a boxed Boolean, once
 * per coroutine run. `create` makes a new instance sharing the same sheet and target, and `invoke`
 * runs it with `Unit`. The body has no suspension point, so the copy happens synchronously on the
 * first call.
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

public final class BooleanStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState source;
    public final MutableState target;

    public BooleanStateSync(SheetState flowState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = flowState;
        this.target = mutableState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new BooleanStateSync(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((BooleanStateSync) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure; the first run passes Unit, so it
        // continues.
        ResultKt.throwOnFailure(obj);
        boolean unwrapFlow = this.source.isVisible();
        // Boolean.valueOf boxes the primitive because setValue takes an Object, and anything
        // reading the state sees true or false.
        this.target.setValue((Object) Boolean.valueOf(unwrapFlow));
        return Unit.INSTANCE;
    }
}
