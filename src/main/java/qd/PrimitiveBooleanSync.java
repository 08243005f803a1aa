/*
 * Sets a Compose MutableState to the current visibility of a bottom sheet once each time the
 * coroutine runs. `create` and `invoke` build and start a new instance with the same sheet and
 * target. The body completes without suspending.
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

public final class PrimitiveBooleanSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState source;
    public final MutableState target;

    public PrimitiveBooleanSync(SheetState flowState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = flowState;
        this.target = mutableState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new PrimitiveBooleanSync(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((PrimitiveBooleanSync) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here rather than silently
        // overwriting the state.
        ResultKt.throwOnFailure(obj);
        boolean unwrapFlow = this.source.isVisible();
        // The cast to Object autoboxes the primitive, so the stored value is a Boolean.
        this.target.setValue((Object) unwrapFlow);
        return Unit.INSTANCE;
    }
}
