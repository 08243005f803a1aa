/*
 * Holds the suspended progress of addClipToPlaylist. Its fields keep values across a suspension,
 * and invokeSuspend resumes the call with this object.
 */
package app.playlist;

import Le.ContinuationImpl;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetState;
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel;

public final class AddToPlaylistContinuation extends ContinuationImpl {
    public AddToPlaylistBottomSheetViewModel viewModel;
    public AddToPlaylistBottomSheetState sheetState;
    public String playlistId;
    public Object result;
    public int label;
    public final AddToPlaylistBottomSheetViewModel owner;

    public AddToPlaylistContinuation(AddToPlaylistBottomSheetViewModel addToPlaylistBottomSheetViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addToPlaylistBottomSheetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the usual suspend-function convention, setting the sign bit of label marks this
        // object as a resumption. The null arguments are then only placeholders.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addClipToPlaylist(null, null, null, this);
    }
}
