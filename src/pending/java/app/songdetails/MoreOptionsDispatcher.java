/*
 * No-argument action that clears keyboard focus through the captured KeyboardHelper and then
 * dispatches one event to the view model. Kind 0 sends a lyrics-click event, and any other kind
 * sends a more-options-click event; both carry the enabled flag.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import focus.KeyboardHelper;
import functions.Function0;
import lang.Unit;

public final class MoreOptionsDispatcher implements Function0 {
    public final int kind;
    public final KeyboardHelper songHolder;
    public final SongDetailsViewModel viewModel;
    public final boolean enabled;

    public MoreOptionsDispatcher(KeyboardHelper keyboardHelper, SongDetailsViewModel songDetailsViewModel, boolean enabled, int kind) {
        this.kind = kind;
        this.songHolder = keyboardHelper;
        this.viewModel = songDetailsViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        KeyboardHelper keyboardHelper = this.songHolder;
        SongDetailsViewModel songDetailsViewModel = this.viewModel;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0:
                // Focus is cleared before the event is dispatched, in both branches.
                KeyboardHelper.clearFocus(keyboardHelper);
                songDetailsViewModel.dispatch(new SongDetailsMviEvent.EditSongLyricsClick(enabled));
                return Unit.INSTANCE;
            default:
                KeyboardHelper.clearFocus(keyboardHelper);
                songDetailsViewModel.dispatch(new SongDetailsMviEvent.MoreOptionsClick(enabled));
                return Unit.INSTANCE;
        }
    }
}
