/*
 * Coroutine body run with a SongGenerationState. It reduces the library state with case 18 of
 * MultiCaseStateUpdater for that state and then refreshes songFeedFlow. create stores the state in
 * loadResult on a new instance, and invoke runs that instance once without suspending.
 */
package app.library;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import app.playback.SongGenerationState;

import app.playlist2.MultiCaseStateUpdater;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

public final class SongsSuspend extends SuspendLambda implements Function2 {

    public final LibraryViewModel libraryViewModel;
    public Object loadResult;

    public SongsSuspend(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.libraryViewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SongsSuspend suspendLambda = new SongsSuspend(this.libraryViewModel, continuation);
        suspendLambda.loadResult = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SongsSuspend suspendLambda = (SongsSuspend) create((SongGenerationState) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        // reduce comes first, so the refresh starts only after the new generation state has been
        // handed to the view model.
        this.libraryViewModel.reduce(new MultiCaseStateUpdater((SongGenerationState) this.loadResult, 18));
        this.libraryViewModel.songFeedFlow.refresh();
        return Unit.INSTANCE;
    }
}
