/*
 * Passes each UserSessionConfiguration it receives to the playlist view model's reduce, wrapped in
 * a UserStateLambda. create copies the incoming configuration into a fresh instance's value field,
 * and invokeSuspend reads it back. So each delivered configuration leads to exactly one reduce
 * call on the same view model.
 */
package app.playlist2;

import Fe.Unit;
import Je.Continuation;
import Le.SuspendLambda;
import Ue.Function2;
import app.session.config.UserSessionConfiguration;
import app.ui.state.UserStateLambda;
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel;
import s8.ResultKt;

public final class UserStateCollector extends SuspendLambda implements Function2 {
    public final PlaylistViewModel viewModel;
    /**
     * Holds the configuration given to create. It stays null if the instance was built only with
     * the constructor.
     */
    public Object value;

    public UserStateCollector(PlaylistViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UserStateCollector userStateCollector = new UserStateCollector(viewModel, continuation);
        userStateCollector.value = obj;
        return userStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a UserSessionConfiguration throws ClassCastException here,
        // before the view model is touched.
        return ((UserStateCollector) create((UserSessionConfiguration) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure resume value, so the view model is reduced only on a normal start.
        ResultKt.throwOnFailure(obj);
        UserSessionConfiguration userSessionConfiguration = (UserSessionConfiguration) value;
        UserStateLambda rankedModelEncoder = new UserStateLambda(userSessionConfiguration, 1);
        viewModel.reduce(rankedModelEncoder);
        return Unit.INSTANCE;
    }
}
