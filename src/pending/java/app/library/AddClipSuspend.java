/*
 * Coroutine body that, given an O_2 result, reduces the library state with a MultiCaseStateUpdater
 * for the captured clip, but only when the check on the result's a field returns true. create
 * stores the result in value on a fresh instance. invoke runs that instance once; it never
 * suspends and always returns Unit.
 */
package app.library;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import Xf.O_2;

import app.playlist2.MultiCaseStateUpdater;

import app.songlist.SongListData;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

public final class AddClipSuspend extends SuspendLambda implements Function2 {

    public final LibraryViewModel libraryViewModel;
    public final SongListData clip;
    public Object value;

    public AddClipSuspend(LibraryViewModel libraryViewModel, SongListData songListData, Continuation continuation) {
        super(2, continuation);
        this.libraryViewModel = libraryViewModel;
        this.clip = songListData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AddClipSuspend suspendLambda = new AddClipSuspend(this.libraryViewModel, this.clip, continuation);
        suspendLambda.value = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast rejects any argument that is not an O_2 before create stores it.
        AddClipSuspend suspendLambda = (AddClipSuspend) create((O_2) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        O_2 apiResponse = (O_2) this.value;
        // When this check is false nothing is reduced, and the coroutine still completes with
        // Unit.
        if (apiResponse.a.c()) {
            // Uses case 19 of MultiCaseStateUpdater, with the clip that was captured at
            // construction rather than anything taken from the response.
            this.libraryViewModel.reduce(new MultiCaseStateUpdater(this.clip, 19));
        }
        return Unit.INSTANCE;
    }
}
