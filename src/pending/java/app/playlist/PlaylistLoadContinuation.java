/*
 * Saved frame for loadPlaylists. The three state slots and the index keep values across
 * suspensions, and invokeSuspend re-enters loadPlaylists with this object.
 */
package app.playlist;

import Le.ContinuationImpl;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel;

public final class PlaylistLoadContinuation extends ContinuationImpl {
    public Object firstState;
    public Object secondState;
    public Object thirdState;
    public int index;
    public Object result;
    public int label;
    public final AddToPlaylistBottomSheetViewModel owner;

    public PlaylistLoadContinuation(AddToPlaylistBottomSheetViewModel addToPlaylistBottomSheetViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addToPlaylistBottomSheetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the null arguments carry no input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPlaylists(null, null, this);
    }
}
