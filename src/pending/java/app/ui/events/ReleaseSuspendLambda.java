/*
 * A coroutine body that releases a handle when it runs. create copies the captured handle into a
 * fresh instance bound to the new continuation, and invokeSuspend performs the release.
 */
package app.ui.events;

import common.SharedFunctions;
import handles.ClosableHandle;
import handles.Handle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReleaseSuspendLambda extends SuspendLambda implements Function2 {
    public final Handle handle;

    public ReleaseSuspendLambda(Handle handle, Continuation continuation) {
        super(2, continuation);
        this.handle = handle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ReleaseSuspendLambda(this.handle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseSuspendLambda releaseSuspendLambda = (ReleaseSuspendLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it to completion and returns Unit rather than
        // the suspended marker.
        releaseSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedFunctions.throwOnFailure(obj);
        Handle handle = this.handle;
        // A null handle is skipped; a non-null one must be a ClosableHandle or the cast throws.
        if (handle != null) {
            ((ClosableHandle) handle).release();
        }
        return Unit.INSTANCE;
    }
}
