/*
 * No-argument action that dispatches one event to the view model, carrying the enabled flag given
 * at construction. Kind 0 sends a caption-input-focused event, and any other kind sends an
 * art-click event. Unlike EditSongActionDispatcher, it changes no state of its own before
 * dispatching.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SongDetailsFocusDispatcher implements Function0 {
    public final int kind;
    public final SongDetailsViewModel viewModel;
    public final boolean enabled;

    public SongDetailsFocusDispatcher(SongDetailsViewModel songDetailsViewModel, boolean enabled, int kind) {
        this.kind = kind;
        this.viewModel = songDetailsViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        SongDetailsViewModel songDetailsViewModel = this.viewModel;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0:
                songDetailsViewModel.dispatch(new SongDetailsMviEvent.EditSongCaptionInputFocused(enabled));
                return Unit.INSTANCE;
            default:
                songDetailsViewModel.dispatch(new SongDetailsMviEvent.EditSongArtClick(enabled));
                return Unit.INSTANCE;
        }
    }
}
