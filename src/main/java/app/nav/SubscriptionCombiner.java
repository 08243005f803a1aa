/*
 * Three-argument suspend function that pairs a Boolean with a SubscriptionInfoResponse into a
 * kotlin Pair, the shape UserTypeUpdater unpacks. invoke stores the arguments on a fresh instance
 * and runs invokeSuspend at once, which never suspends.
 */
package app.nav;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SubscriptionCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public SubscriptionInfoResponse subscription;

    public SubscriptionCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the first argument, so a null or non-Boolean value fails here; the third
        // argument is the caller's continuation.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        SubscriptionCombiner subscriptionCombiner = new SubscriptionCombiner(3, (Continuation) obj3);
        subscriptionCombiner.flag = zBooleanValue;
        subscriptionCombiner.subscription = (SubscriptionInfoResponse) obj2;
        return subscriptionCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: (true, sub) gives Pair(true, sub); a null subscription passes through as the
        // pair's second value.
        return new Pair(Boolean.valueOf(this.flag), this.subscription);
    }
}
