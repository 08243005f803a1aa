/*
 * A no-argument callback that sends one fixed event to the playlist view model each time it is
 * called. The kind chosen at construction decides which event is sent. The callback always returns
 * Unit.
 */
package app.playlist2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.mvi.BaseViewModel;
import com.calvazo.android.ui.screens.playlist.PlaylistScreenEvent;
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel;

public final class PlaylistEventAction implements Function0 {
    public final int kind;
    public final PlaylistViewModel viewModel;

    /**
     * The parameter order differs from the field order: kind comes last.
     */
    public PlaylistEventAction(PlaylistViewModel playlistViewModel, int i) {
        this.kind = i;
        this.viewModel = playlistViewModel;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 sends OnRefreshPlaylist. Every other value, including negative ones, falls
        // to the default and sends OnTogglePlaylistVisibility. A null view model turns either
        // branch into a no-op.
        switch (this.kind) {
            case 0: {
                BaseViewModel baseViewModel = this.viewModel;
                if (baseViewModel != null) {
                    baseViewModel.dispatch(PlaylistScreenEvent.OnRefreshPlaylist.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                if (baseViewModel != null) {
                    baseViewModel.dispatch(PlaylistScreenEvent.OnTogglePlaylistVisibility.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
