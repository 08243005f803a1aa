/*
 * Composable content lambda whose kind is fixed by which constructor is used. Kind 0 calls
 * songDetailsContent, and kind 1 calls SongDetailsScreen. Both receive the same view model,
 * action, text and enabled flag on the given composer. The integer invoke argument is only
 * null-checked, and neither constructor stores its trailing int.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsContentKt;
import com.calvazo.android.ui.screens.songdetails.SongDetailsScreenKt2;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SongDetailsFieldContent implements Function2 {
    public final int kind;
    public final SongDetailsViewModel viewModel;
    public final boolean enabled;
    public final Function0 onAction;
    public final String text;

    /**
     * The order with the action before the text selects kind 0. The int argument is not kept.
     */
    public SongDetailsFieldContent(SongDetailsViewModel songDetailsViewModel, boolean enabled, Function0 function0, String str, int flags) {
        this.kind = 0;
        this.viewModel = songDetailsViewModel;
        this.enabled = enabled;
        this.onAction = function0;
        this.text = str;
    }

    /**
     * The order with the text before the action selects kind 1; the two overloads differ only in
     * this order.
     */
    public SongDetailsFieldContent(SongDetailsViewModel songDetailsViewModel, boolean enabled, String str, Function0 function0, int flags) {
        this.kind = 1;
        this.viewModel = songDetailsViewModel;
        this.enabled = enabled;
        this.text = str;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // updateChangedFlags(1) sets only the force bit, so the content recomposes instead
                // of comparing its arguments.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                SongDetailsViewModel songDetailsViewModel = this.viewModel;
                Function0 function0 = this.onAction;
                SongDetailsContentKt.songDetailsContent(changedFlags, function0, composer, songDetailsViewModel, this.text, this.enabled);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();

                // Same force-only mask as kind 0, here for SongDetailsScreen.
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                SongDetailsViewModel songDetailsViewModel2 = this.viewModel;
                Function0 function02 = this.onAction;
                SongDetailsScreenKt2.SongDetailsScreen(changedFlags2, function02, composer2, songDetailsViewModel2, this.text, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
