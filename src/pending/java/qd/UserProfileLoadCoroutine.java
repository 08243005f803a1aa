/*
 * A coroutine body that receives a UserData value, takes its user and sends a
 * UserProfileStateUpdate event to the edit-profile view model. `create` stores the incoming
 * argument in `userResult` on a new instance, and `invoke` runs that instance with `Unit`. The
 * body never suspends, so the event is sent before `invoke` returns.
 */
package qd;

import app.compose.common.CommonUtils;
import app.session.config.UserData;
import app.ui.compose2.UserProfileStateUpdate;
import base.Unit;
import com.calvazo.android.common_networking.remote.session.User;
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel;
import continuations.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import ui.common.Continuation;

public final class UserProfileLoadCoroutine extends SuspendLambda implements Function2 {
    public Object userResult;
    public final EditProfileViewModel viewModel;

    public UserProfileLoadCoroutine(EditProfileViewModel editProfileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editProfileViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        UserProfileLoadCoroutine userProfileLoadCoroutine = new UserProfileLoadCoroutine(this.viewModel, continuation);
        // Each run keeps its own argument on its own instance, so overlapping invocations do not
        // share userResult.
        userProfileLoadCoroutine.userResult = obj;
        return userProfileLoadCoroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((UserProfileLoadCoroutine) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before userResult is touched.
        CommonUtils.throwIfFailure(obj);
        // The argument must be a UserData, otherwise this cast throws ClassCastException.
        User user = ((UserData) this.userResult).user;
        UserProfileStateUpdate editProfileScreenEvent = new UserProfileStateUpdate(user, 6);
        // The update is handed to the view model as an ordinary event rather than written to its
        // state directly.
        this.viewModel.onEvent(editProfileScreenEvent);
        return Unit.INSTANCE;
    }
}
