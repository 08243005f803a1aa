/*
 * Coroutine body that, given a UserSessionConfiguration, reduces the library state with case 5 of
 * UserProfileStateUpdate, built from the configuration's user field. create stores the
 * configuration in userResult on a new instance, and invoke builds that instance and runs it once
 * without suspending.
 */
package app.library;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import app.session.config.UserSessionConfiguration;

import app.ui.compose2.UserProfileStateUpdate;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

public final class UserSyncSuspend extends SuspendLambda implements Function2 {

    public final LibraryViewModel libraryViewModel;
    public Object userResult;

    public UserSyncSuspend(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.libraryViewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserSyncSuspend suspendLambda = new UserSyncSuspend(this.libraryViewModel, continuation);
        suspendLambda.userResult = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UserSyncSuspend suspendLambda = (UserSyncSuspend) create((UserSessionConfiguration) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // If userResult is null, as on an instance not made by create, reading user throws
        // NullPointerException.
        this.libraryViewModel.reduce(new UserProfileStateUpdate(((UserSessionConfiguration) this.userResult).user, 5));
        return Unit.INSTANCE;
    }
}
