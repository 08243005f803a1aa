/*
 * No-argument action whose kind, fixed at construction, decides which event it dispatches to the
 * view model, each event carrying the enabled flag. The type held by stateHolder depends on kind:
 * a Boolean for kind 0, a SongDetailsUiState for kinds 1 and 2, and a String for any other kind.
 */
package app.songdetails;

import app.mvi.BaseViewModel;
import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent;
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;

public final class EditSongActionDispatcher implements Function0 {
    public final int kind;
    public final SongDetailsViewModel viewModel;
    public final boolean enabled;
    /**
     * Read or written as a different type per kind. A state holding the wrong type for the chosen
     * kind throws ClassCastException on invoke.
     */
    public final MutableState stateHolder;

    public EditSongActionDispatcher(SongDetailsViewModel songDetailsViewModel, boolean enabled, MutableState mutableState, int kind) {
        this.kind = kind;
        this.viewModel = songDetailsViewModel;
        this.enabled = enabled;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.stateHolder;
        boolean enabled = this.enabled;
        SongDetailsViewModel songDetailsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Sets the held Boolean to true before the focus event is dispatched.
                mutableState.setValue(Boolean.TRUE);
                songDetailsViewModel.dispatch(new SongDetailsMviEvent.EditSongCaptionInputFocused(enabled));
                break;
            case 1:
                // Sends the inverse of the current allowComments value. For example, it sends
                // false when comments are currently allowed. The state itself is left untouched
                // here.
                songDetailsViewModel.dispatch(new SongDetailsMviEvent.SongAllowCommentsToggled(enabled, !((SongDetailsUiState) mutableState.getValue()).getAllowComments()));
                break;
            case 2:
                // Ordinal 0 dispatches the title/caption save, 1 the lyrics submit and 2 the art
                // submit. An ordinal above 3 throws NoWhenBranchMatchedException.
                int ordinal = ((SongDetailsUiState) mutableState.getValue()).getScreen().ordinal();
                BaseViewModel baseViewModel = songDetailsViewModel;
                // The fourth screen has no submit action
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            baseViewModel.dispatch(new SongDetailsMviEvent.EditSongArtSubmit(enabled));
                        }
                    } else {
                        baseViewModel.dispatch(new SongDetailsMviEvent.EditSongLyricsSubmit(enabled));
                    }
                } else {
                    baseViewModel.dispatch(new SongDetailsMviEvent.EditSongTitleCaptionSaveClick(enabled));
                }
                break;
            default:
                // Reached for every kind other than 0, 1 and 2. It sends the state's current
                // String as the art prompt.
                songDetailsViewModel.dispatch(new SongDetailsMviEvent.EditSongArtPrompt(enabled, (String) mutableState.getValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
