/*
 * Coroutine body that hands one retrofit Response to LibraryViewModel.onFeedLoaded, with false as
 * the second argument. create stores the Response in scope on a new instance. invoke runs that
 * instance's invokeSuspend once, which never suspends and always returns Unit.
 */
package app.library;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import retrofit2.Response;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

public final class RefreshFeedSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LibraryViewModel libraryViewModel;
    /**
     * Holds the Response despite its name. It is set only in create, so an instance made by the
     * constructor alone would pass null to onFeedLoaded.
     */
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
        // The cast makes sure the argument is a Response before create stores it.
        RefreshFeedSuspend suspendLambda = (RefreshFeedSuspend) create((Response) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The second argument is fixed at false here, where RefreshSuspend passes its forceReload
        // flag instead.
        this.libraryViewModel.onFeedLoaded((Response) this.scope, false);
        return Unit.INSTANCE;
    }
}
