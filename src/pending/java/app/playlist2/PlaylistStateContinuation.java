/*
 * A continuation frame that lets the view model's handleEvent resume after a suspension. The frame
 * keeps the screen state and the last result between calls. On resumption it calls handleEvent
 * again, passing itself and nulls for the other arguments.
 */
package app.playlist2;

import Je.Continuation;
import Le.ContinuationImpl;
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState;
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel;

public final class PlaylistStateContinuation extends ContinuationImpl {
    public PlaylistScreenState screenState;
    public Object result;
    /**
     * The sign bit stays set from the first resumption onward, because it is only ever OR-ed in.
     * For example, 1 becomes 0x80000001.
     */
    public int labelBits;
    public final PlaylistViewModel viewModel;

    public PlaylistStateContinuation(PlaylistViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before handleEvent is re-entered, so it is already held in
        // this frame when that call starts.
        this.result = obj;
        // High bit marks this call as a resumption
        labelBits |= Integer.MIN_VALUE;
        return viewModel.handleEvent(null, null, null, this);
    }
}
