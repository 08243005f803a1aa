/*
 * No-argument action that forwards its captured enabled flag, view model, flag, action and state
 * to SongDetailsScreenKt2.handleBackPress, always with false as the last argument.
 * SongDetailsDialogContent creates it and keeps it remembered as the dialog's dismiss callback, so
 * dismissing the dialog goes through handleBackPress.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsScreenKt2;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import functions.Function0;
import lang.Unit;
import runtime.MutableState;

public final class SongDetailsSwitchAction implements Function0 {
    public final boolean enabled;
    public final SongDetailsViewModel viewModel;
    public final boolean flag;
    public final Function0 onAction;
    public final MutableState state;

    public SongDetailsSwitchAction(boolean enabled, SongDetailsViewModel songDetailsViewModel, boolean flag, Function0 onAction, MutableState mutableState) {
        this.enabled = enabled;
        this.viewModel = songDetailsViewModel;
        this.flag = flag;
        this.onAction = onAction;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        SongDetailsViewModel songDetailsViewModel = this.viewModel;
        boolean flag = this.flag;
        Function0 onAction = this.onAction;
        MutableState mutableState = this.state;
        SongDetailsScreenKt2.handleBackPress(this.enabled, songDetailsViewModel, flag, onAction, mutableState, false);
        return Unit.INSTANCE;
    }
}
