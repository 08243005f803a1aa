/*
 * Continuation for a suspended fetchSongDetails call. uiState and result hold values across the
 * suspension, and labelState records where the call resumes. On resume it stores the result and
 * calls fetchSongDetails again, passing itself.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SongDetailsFetchContinuation extends ContinuationImpl {
    /**
     * Kept across a suspension for use after fetchSongDetails resumes.
     */
    public SongDetailsUiState uiState;

    public Object result;

    public int labelState;

    public final SongDetailsViewModel viewModel;

    public SongDetailsFetchContinuation(SongDetailsViewModel songDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = songDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so the re-entered fetch can read the resumed value or failure.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.fetchSongDetails(null, null, null, this);
    }
}
