/*
 * Reacts to each incoming MediaReaction by updating the ClipPlayerViewModel's state, but only when
 * that reaction differs from the one already held for the current clip. invoke builds a fresh
 * instance bound to the incoming value through create and runs its body at once.
 */
package app.clip.hook;

import app.playback.MediaReaction;

import app.workspaces.ui.SongStatusLambda;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ClipPlayerUiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object reaction;
    public final ClipPlayerViewModel viewModel;

    public ClipPlayerUiStateCollector(ClipPlayerViewModel clipPlayerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = clipPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClipPlayerUiStateCollector clipPlayerUiStateCollector = new ClipPlayerUiStateCollector(this.viewModel, continuation);
        clipPlayerUiStateCollector.reaction = obj;
        return clipPlayerUiStateCollector;
    }

    @Override 
    public final Object invoke(Object obj, Object continuation) {
        // An argument that is not a MediaReaction fails here with ClassCastException; the body
        // runs synchronously and the result is always Unit.
        ClipPlayerUiStateCollector collector = (ClipPlayerUiStateCollector) create((MediaReaction) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        MediaReaction mediaReaction = (MediaReaction) this.reaction;
        ClipPlayerViewModel viewModel = this.viewModel;
        // Comparing first skips the reduce for a repeated reaction; for example, a reaction equal
        // to the clip's current one leaves the state untouched.
        if (((HookClipPlayerUiState) viewModel.getState().getValue()).getClip().getReaction() != mediaReaction.getReaction()) {
            viewModel.reduce((Function1) new SongStatusLambda(mediaReaction, 1));
        }
        return Unit.INSTANCE;
    }
}
