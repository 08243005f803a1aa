/*
 * Saved frame for handleEvent. Its fields keep the view model, sheet state, a value and a
 * two-argument block across suspensions, and invokeSuspend resumes handleEvent with this object.
 */
package app.playlist;

import Je.Continuation;

import Le.ContinuationImpl;

import Ue.Function2;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetState;
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel;

public final class PlaylistStateContinuation extends ContinuationImpl {
    public AddToPlaylistBottomSheetViewModel viewModel;
    public AddToPlaylistBottomSheetState sheetState;
    public Object value;
    public Function2 block;
    public Object result;
    public int label;
    public final AddToPlaylistBottomSheetViewModel owner;

    public PlaylistStateContinuation(AddToPlaylistBottomSheetViewModel addToPlaylistBottomSheetViewModel, Continuation continuation) {
        super(continuation);
        this.owner = addToPlaylistBottomSheetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption so handleEvent can reuse this frame; its null
        // arguments carry no input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, null, null, this);
    }
}
