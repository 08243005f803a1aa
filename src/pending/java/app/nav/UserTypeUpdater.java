/*
 * Suspend body that takes a Pair of a Boolean and a SubscriptionInfoResponse, the shape
 * SubscriptionCombiner produces. When the Boolean is false, it records in homeState whether the
 * user is ProUser or FreeUser. create stores the pair on a fresh instance, invoke runs create and
 * then invokeSuspend, and nothing suspends.
 */
package app.nav;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserTypeUpdater extends SuspendLambda implements Function2 {
    public Object pair;
    public final HomeViewModel $viewModel;

    public UserTypeUpdater(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        UserTypeUpdater userTypeUpdater = new UserTypeUpdater(this.$viewModel, continuation);
        userTypeUpdater.pair = obj;
        return userTypeUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UserTypeUpdater) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.pair;
        boolean zBooleanValue = ((Boolean) pair.getFirst()).booleanValue();
        SubscriptionInfoResponse subscriptionInfoResponse = (SubscriptionInfoResponse) pair.getSecond();
        // A user counts as pro when a subscription exists and its plan is non-null; a null
        // subscription or a null plan means FreeUser.
        boolean z = (subscriptionInfoResponse != null ? subscriptionInfoResponse.getPlan() : null) != null;
        // Examples: (false, subscription with a plan) writes ProUser; (false, null) writes
        // FreeUser; (true, anything) leaves homeState untouched.
        if (!zBooleanValue) {
            HomeViewModel homeViewModel = this.$viewModel;
            MutableStateFlow mutableStateFlow = homeViewModel.homeState;
            Object value;
            // Retries the copy until compareAndSet succeeds against the value it was built from,
            // so a concurrent change is not overwritten; the copy also sets a boolean argument to
            // true along with the user type.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, HomeUiState.copy((HomeUiState) value, null, null, null, z ? UserType.ProUser : UserType.FreeUser, true, false, null, 463)));
        }
        return Unit.INSTANCE;
    }
}
