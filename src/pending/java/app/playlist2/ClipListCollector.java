/*
 * Turns each MediaRemixability value it receives into a SongMetadataLambda and passes it to the
 * playlist view model's reduce. create stores the incoming value in the value field of a new
 * instance, and invokeSuspend reads it back. The value must therefore arrive through create or
 * invoke before invokeSuspend runs.
 */
package app.playlist2;

import Fe.Unit;
import Je.Continuation;
import Le.SuspendLambda;
import Ue.Function2;
import app.playback.MediaRemixability;
import app.workspaces.ui.SongMetadataLambda;
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel;
import s8.ResultKt;

public final class ClipListCollector extends SuspendLambda implements Function2 {
    public final PlaylistViewModel viewModel;
    /**
     * Holds the item handed to create. It stays null on an instance built only through the
     * constructor, and invokeSuspend would then wrap null.
     */
    public Object value;

    public ClipListCollector(PlaylistViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClipListCollector clipListCollector = new ClipListCollector(viewModel, continuation);
        clipListCollector.value = obj;
        return clipListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a MediaRemixability fails this cast with ClassCastException
        // before reduce is reached.
        return ((ClipListCollector) create((MediaRemixability) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaRemixability mediaRemixability = (MediaRemixability) value;
        SongMetadataLambda rankedModelEncoder = new SongMetadataLambda(mediaRemixability, 1);
        viewModel.reduce(rankedModelEncoder);
        return Unit.INSTANCE;
    }
}
