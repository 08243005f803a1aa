/*
 * Coroutine body that delivers a feed Response first to the view model and then to a callback
 * supplied by the caller. create copies the view model, forceReload and onRefreshed into a new
 * instance and records the Response in value. invokeSuspend calls onFeedLoaded before onRefreshed,
 * so the callback runs only after the view model has handled the same response.
 */
package app.library;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Response;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

public final class RefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LibraryViewModel libraryViewModel;
    /**
     * Passed through unchanged as the second argument of onFeedLoaded.
     */
    public final boolean forceReload;
    /**
     * Receives the same Response object. It is invoked without a null check, so it must not be
     * null.
     */
    public final Function1 onRefreshed;
    public Object value;

    public RefreshSuspend(LibraryViewModel libraryViewModel, boolean forceReload, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.libraryViewModel = libraryViewModel;
        this.forceReload = forceReload;
        this.onRefreshed = function1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Function1 function1= this.onRefreshed;
        RefreshSuspend suspendLambda = new RefreshSuspend(this.libraryViewModel, this.forceReload, function1, continuation);
        suspendLambda.value = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        RefreshSuspend suspendLambda = (RefreshSuspend) create((Response) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Response apiResponse = (Response) this.value;
        this.libraryViewModel.onFeedLoaded(apiResponse, this.forceReload);
        // Runs only if onFeedLoaded returns normally; an exception there skips the callback and
        // fails the coroutine.
        this.onRefreshed.invoke(apiResponse);
        return Unit.INSTANCE;
    }
}
