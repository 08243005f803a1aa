/*
 * Coroutine body run for each ApiResponse. It reads the response data as a list and reduces the
 * view model's state with a ListStateLambda of kind 2 built from it. create stores the response on
 * a fresh instance, and invoke runs the body at once without suspending.
 */
package app.songdetails;

import app.ui.state.ListStateLambda;
import collections.EmptyList;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import network.ApiResponse;
import results.ResultKt;
import java.util.List;

public final class SongDetailsListCollector extends SuspendLambda implements Function2 {
    public Object element;
    public final SongDetailsViewModel viewModel;

    public SongDetailsListCollector(SongDetailsViewModel songDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = songDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SongDetailsListCollector songDetailsListCollector = new SongDetailsListCollector(this.viewModel, continuation);
        // The incoming response is kept on the new instance for invokeSuspend to read.
        songDetailsListCollector.element = obj;
        return songDetailsListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ApiResponse, or this cast throws ClassCastException.
        SongDetailsListCollector songDetailsListCollector = (SongDetailsListCollector) create((ApiResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        songDetailsListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // data must be a List or null; any other type throws ClassCastException.
        List data = (List) ((ApiResponse) this.element).data;
        if (data == null) {
            // With null data, the reducer still receives a non-null empty list.
            data = EmptyList.INSTANCE;
        }
        this.viewModel.reduce(new ListStateLambda(data, 2));
        return Unit.INSTANCE;
    }
}
