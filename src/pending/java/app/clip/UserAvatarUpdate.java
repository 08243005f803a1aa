/*
 * Applies a new UserSessionConfiguration to SongActionsViewModel: it stores the session's user on
 * the view model and writes that user's avatar image URL into uiState. Each invoke creates a fresh
 * instance holding the configuration and runs the body once without suspending.
 */
package app.clip;

import com.calvazo.android.common_networking.remote.session.User;

import app.session.config.UserSessionConfiguration;
import base.Unit;
import ui.common.Continuation;
import flow.MutableStateFlow;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class UserAvatarUpdate extends SuspendLambda implements Function2 {
    public Object input;
    public final SongActionsViewModel this$0;

    public UserAvatarUpdate(SongActionsViewModel songActionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = songActionsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserAvatarUpdate userAvatarUpdate = new UserAvatarUpdate(this.this$0, continuation);
        userAvatarUpdate.input = value;
        return userAvatarUpdate;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UserAvatarUpdate) create((UserSessionConfiguration) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // The input must be non-null, since reading its user field on null throws
        // NullPointerException; the user itself may be null.
        User user = ((UserSessionConfiguration) this.input).user;
        SongActionsViewModel songActionsViewModel = this.this$0;
        // Assigned before the state loop, so the view model's user is set even while the uiState
        // write is still being retried.
        songActionsViewModel.user = user;
        MutableStateFlow mutableStateFlow = songActionsViewModel.uiState;
        Object value;
        UiState uiState;
        String avatarImageUrl;
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState) value;
            avatarImageUrl = user != null ? user.getAvatarImageUrl() : null;
            // A missing user or a null URL both become the empty string, so uiState never receives
            // a null avatar URL from this path.
            if (avatarImageUrl == null) {
                avatarImageUrl = "";
            }
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy(uiState, avatarImageUrl, null, null, null, false, false, 65471)));
        return Unit.INSTANCE;
    }
}
