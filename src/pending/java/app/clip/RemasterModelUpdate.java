/*
 * Updates SongActionsViewModel's uiState from a SubscriptionInfoResponse with two derived values:
 * the subscription's default remaster model and whether any credits remain. Each invoke creates a
 * fresh instance holding the response and runs the body once without suspending; the result is
 * written through a compare-and-set retry loop so a concurrent update is not overwritten.
 */
package app.clip;

import com.calvazo.android.common_networking.remote.entities.RemasterModel;
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import java.util.Iterator;
import java.util.List;

import base.Unit;
import ui.common.Continuation;
import flow.MutableStateFlow;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class RemasterModelUpdate extends SuspendLambda implements Function2 {
    public Object input;
    public final SongActionsViewModel this$0;

    public RemasterModelUpdate(SongActionsViewModel songActionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = songActionsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemasterModelUpdate remasterModelUpdate = new RemasterModelUpdate(this.this$0, continuation);
        remasterModelUpdate.input = value;
        return remasterModelUpdate;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RemasterModelUpdate) create((SubscriptionInfoResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object found;
        List<RemasterModel> remasterModelTypes;
        Object match;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        SubscriptionInfoResponse subscriptionInfoResponse = (SubscriptionInfoResponse) this.input;
        RemasterModel defaultModel = null;
        // A null response or a null model list leaves defaultModel null.
        if (subscriptionInfoResponse == null || (remasterModelTypes = subscriptionInfoResponse.getRemasterModelTypes()) == null) {
            found = null;
        } else {
            // Linear scan that stops at the first model whose isDefaultModel is true; if several
            // are flagged the earliest wins, and if none is, match and defaultModel end up null. A
            // null element would throw NullPointerException on the isDefaultModel call.
            Iterator<RemasterModel> it = remasterModelTypes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                Object candidate = it.next();
                if (((RemasterModel) candidate).isDefaultModel()) {
                    match = candidate;
                    break;
                }
            }
            found = match;
            defaultModel = (RemasterModel) found;
        }
        boolean hasCredits = false;
        // Credits count only when strictly positive: a null response reads as 0, so 0 or a
        // negative balance gives false and 3 gives true.
        if ((subscriptionInfoResponse != null ? subscriptionInfoResponse.getTotalCreditsLeft() : 0) > 0) {
            hasCredits = true;
        }
        MutableStateFlow mutableStateFlow = this.this$0.uiState;
        Object value;
        // Retries until compareAndSet succeeds, rebuilding the copy from the latest state each
        // time.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, hasCredits, defaultModel, null, false, false, 64767)));
        return Unit.INSTANCE;
    }
}
