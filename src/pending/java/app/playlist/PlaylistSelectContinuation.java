/*
 * Saved frame for removeClipFromPlaylist, with the same field layout as the add continuation.
 * invokeSuspend stores the result and re-enters that method with this object.
 */
package app.playlist;

import Le.ContinuationImpl;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetState;
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel;

public final class PlaylistSelectContinuation extends ContinuationImpl {
    public AddToPlaylistBottomSheetViewModel viewModel;
    public AddToPlaylistBottomSheetState sheetState;
    public String playlistId;
    public Object result;
    public int label;
    public final AddToPlaylistBottomSheetViewModel owner;

    public PlaylistSelectContinuation(AddToPlaylistBottomSheetViewModel addToPlaylistBottomSheetViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addToPlaylistBottomSheetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so the null arguments carry nothing and saved
        // values come from the fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeClipFromPlaylist(null, null, null, this);
    }
}
