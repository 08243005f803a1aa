/*
 * Carries one value into a receiver view model as an update: create builds a fresh instance bound
 * to the same receiver and stores the value in L$0. invoke casts the value to MediaReaction,
 * builds that instance and runs invokeSuspend at once. invokeSuspend wraps the stored value in a
 * SongStatusLambda with id 0 and passes it to update.
 */
package app.workspaces.ui;

import app.playback.MediaReaction;
import kotlin.ResultKt;

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WorkspacesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final WorkspacesViewModel this$0;

    public WorkspacesCollector(WorkspacesViewModel receiver, Continuation it) {
        super(2, it);
        this.this$0 = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a new instance with its own L$0, so two values handed in close together
        // never overwrite each other.
        WorkspacesCollector release = new WorkspacesCollector(this.this$0, continuation);
        release.L$0 = value;
        return release;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        WorkspacesCollector replaceFirst = (WorkspacesCollector) create((MediaReaction) value, (Continuation) completion);
        Unit isInterceptedCoroutineSuspended = Unit.INSTANCE;
        // The body never suspends, so invoke always returns Unit.
        replaceFirst.invokeSuspend(isInterceptedCoroutineSuspended);
        return isInterceptedCoroutineSuspended;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons acquire = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Hands the collected value to the receiver as an update.
        MediaReaction broadcastCompleted = (MediaReaction) this.L$0;
        SongStatusLambda safeVisibility = new SongStatusLambda(broadcastCompleted, 0);
        this.this$0.update(safeVisibility);
        return Unit.INSTANCE;
    }
}
