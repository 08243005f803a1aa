/*
 * Coroutine body that takes a SubscriptionInfoResponse and reduces the library state with case 1
 * of SubscriptionStateUpdater for it. create stores the response in subscription on a new
 * instance. invoke casts the argument, builds that instance and runs invokeSuspend once, returning
 * Unit without suspending.
 */
package app.library;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import app.playlist2.SubscriptionStateUpdater;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

public final class SubscriptionSuspend extends SuspendLambda implements Function2 {

    public final LibraryViewModel libraryViewModel;
    /**
     * Set only by create, so an instance made by the constructor alone holds null here.
     */
    public Object subscription;

    public SubscriptionSuspend(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.libraryViewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SubscriptionSuspend suspendLambda = new SubscriptionSuspend(this.libraryViewModel, continuation);
        suspendLambda.subscription = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SubscriptionSuspend suspendLambda = (SubscriptionSuspend) create((SubscriptionInfoResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // The stored Object is cast back where it is used. Because of the cast in invoke, it is
        // either a SubscriptionInfoResponse or null.
        this.libraryViewModel.reduce(new SubscriptionStateUpdater((SubscriptionInfoResponse) this.subscription, 1));
        return Unit.INSTANCE;
    }
}
