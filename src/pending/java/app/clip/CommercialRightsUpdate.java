/*
 * Updates SongActionsViewModel's uiState with whether the user's subscription grants commercial
 * rights. Each invoke creates a fresh instance holding the SubscriptionInfoResponse, then runs the
 * body once: it derives a boolean from the response and writes it into uiState through a
 * compare-and-set retry loop, so a concurrent writer's change is not overwritten.
 */
package app.clip;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import app.task2.ProfileNameFormatter;
import base.Unit;
import ui.common.Continuation;
import flow.MutableStateFlow;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class CommercialRightsUpdate extends SuspendLambda implements Function2 {
    public Object input;
    public final SongActionsViewModel this$0;

    public CommercialRightsUpdate(SongActionsViewModel songActionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = songActionsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CommercialRightsUpdate commercialRightsUpdate = new CommercialRightsUpdate(this.this$0, continuation);
        commercialRightsUpdate.input = value;
        return commercialRightsUpdate;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CommercialRightsUpdate) create((SubscriptionInfoResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        SubscriptionInfoResponse subscriptionInfoResponse = (SubscriptionInfoResponse) this.input;
        // A null response counts as no rights; otherwise the answer comes from
        // ProfileNameFormatter.hasFeature with the "commercial_rights" key.
        boolean hasCommercialRights = subscriptionInfoResponse != null ? ProfileNameFormatter.hasFeature(subscriptionInfoResponse, "commercial_rights") : false;
        MutableStateFlow mutableStateFlow = this.this$0.uiState;
        Object value;
        // Re-reads the current state on each pass and retries when compareAndSet fails because
        // another update landed first; the copy is always built from the value just read.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, null, hasCommercialRights, false, 61439)));
        return Unit.INSTANCE;
    }
}
