/*
 * Wraps each SubscriptionInfoResponse it receives in a SubscriptionStateUpdater and hands it to
 * the playlist view model's reduce. create stores the response in the value field of a fresh
 * instance, and invokeSuspend takes it from there. The body has no suspension points, so one
 * reduce call happens per value and the body returns Unit at once.
 */
package app.playlist2;

import Fe.Unit;
import Je.Continuation;
import Le.SuspendLambda;
import Ue.Function2;
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel;
import s8.ResultKt;

public final class SubscriptionInfoCollector extends SuspendLambda implements Function2 {
    public final PlaylistViewModel viewModel;
    /**
     * Holds the response given to create. It is not set on an instance made only through the
     * constructor.
     */
    public Object value;

    public SubscriptionInfoCollector(PlaylistViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SubscriptionInfoCollector subscriptionInfoCollector = new SubscriptionInfoCollector(viewModel, continuation);
        subscriptionInfoCollector.value = obj;
        return subscriptionInfoCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type fails this cast with ClassCastException before
        // anything is reduced.
        return ((SubscriptionInfoCollector) create((SubscriptionInfoResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so reduce is skipped when the body is resumed with an
        // error.
        ResultKt.throwOnFailure(obj);
        SubscriptionInfoResponse subscriptionInfoResponse = (SubscriptionInfoResponse) value;
        SubscriptionStateUpdater rankedModelEncoder = new SubscriptionStateUpdater(subscriptionInfoResponse, 0);
        viewModel.reduce(rankedModelEncoder);
        return Unit.INSTANCE;
    }
}
