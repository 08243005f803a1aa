package app.library;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import Xf.O_2;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

/**
 * Applies each feed response without a forced reload; the field named scope holds the response,
 * not a coroutine scope.
 */
public final class RefreshFeedSuspend extends SuspendLambda implements Function2 {

    public final LibraryViewModel libraryViewModel;
    public Object scope;

    public RefreshFeedSuspend(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.libraryViewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RefreshFeedSuspend suspendLambda = new RefreshFeedSuspend(this.libraryViewModel, continuation);
        suspendLambda.scope = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        RefreshFeedSuspend suspendLambda = (RefreshFeedSuspend) create((O_2) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // false keeps the soft path of onFeedLoaded, unlike RefreshSuspend, which passes its own
        // flag.
        this.libraryViewModel.onFeedLoaded((O_2) this.scope, false);
        return Unit.INSTANCE;
    }
}
