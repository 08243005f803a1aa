/*
 * A suspend lambda that takes a User and, when its id is non-null, stores the id in two places:
 * with the ClipAnalyticsTracker's analytics through UserIdentity.setUserId, and in the tracker's
 * userId holder. invoke creates a copy bound to the User and continuation and runs it right away.
 */
package analytics.hooks;

import com.calvazo.android.common_networking.remote.session.User;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import shared.Shared;

import tracking.UserIdentity;

public final class SaveUserIdLambdaAlt extends SuspendLambda implements Function2 {
    public final ClipAnalyticsTracker state;

    public Object user;

    public SaveUserIdLambdaAlt(ClipAnalyticsTracker state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call holds the User for that run. Every copy points at the same
        // ClipAnalyticsTracker.
        SaveUserIdLambdaAlt saveUserIdLambda = new SaveUserIdLambdaAlt(this.state, continuation);
        saveUserIdLambda.user = obj;
        return saveUserIdLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No step in the body suspends, so the value returned by invokeSuspend is dropped and Unit
        // is returned.
        SaveUserIdLambdaAlt saveUserIdLambda = (SaveUserIdLambdaAlt) create((User) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveUserIdLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in result is checked first, before any user data is read.
        Shared.throwOnFailure(result);
        String id = ((User) this.user).getId();
        // If the id is null, nothing is written and a previously saved userId is kept.
        if (id != null) {
            ClipAnalyticsTracker tracker = this.state;
            // The analytics identity is set first and the tracker's userId second, both with the
            // same id.
            UserIdentity.setUserId(tracker.analytics, id);
            tracker.userId.set(id);
        }
        return Unit.INSTANCE;
    }
}
