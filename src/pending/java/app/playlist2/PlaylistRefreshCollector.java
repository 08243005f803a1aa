/*
 * Forwards each MediaVisibility value it receives to the playlist view model as a
 * VisibilityStateUpdater passed to reduce. create puts the incoming value into a new instance's
 * value field, and invokeSuspend reads it back from there. A body built only with the constructor
 * therefore has no value and would wrap null.
 */
package app.playlist2;

import Fe.Unit;
import Je.Continuation;
import Le.SuspendLambda;
import Ue.Function2;
import app.playback.MediaVisibility;
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel;
import s8.ResultKt;

public final class PlaylistRefreshCollector extends SuspendLambda implements Function2 {
    /**
     * Set only by create, so it is filled in once per instance before the body runs.
     */
    public Object value;
    public final PlaylistViewModel viewModel;

    public PlaylistRefreshCollector(PlaylistViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PlaylistRefreshCollector playlistRefreshCollector = new PlaylistRefreshCollector(viewModel, continuation);
        playlistRefreshCollector.value = obj;
        return playlistRefreshCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a MediaVisibility throws ClassCastException here, and the view model
        // is then never reduced.
        return ((PlaylistRefreshCollector) create((MediaVisibility) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaVisibility mediaVisibility = (MediaVisibility) this.value;
        VisibilityStateUpdater visibilityStateUpdater = new VisibilityStateUpdater(mediaVisibility, 0);
        viewModel.reduce(visibilityStateUpdater);
        return Unit.INSTANCE;
    }
}
