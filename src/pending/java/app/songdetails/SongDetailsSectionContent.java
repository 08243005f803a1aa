/*
 * Composable content lambda that recomposes one section chosen by kind: 0 the lyrics editor, 1 the
 * top bar, and any other kind the details content. Kinds 1 and 2 map in the reverse order from
 * SongDetailsPanelContent. Every call passes updateChangedFlags(1), forcing the callee to
 * recompose rather than compare its arguments.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsContentKt2;
import com.calvazo.android.ui.screens.songdetails.SongDetailsScreenKt;
import com.calvazo.android.ui.screens.songdetails.SongDetailsTopBarKt;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SongDetailsSectionContent implements Function2 {
    public final int kind;
    public final SongDetailsViewModel viewModel;
    public final boolean enabled;

    /**
     * The flags argument is not kept; only kind, view model and enabled are stored.
     */
    public SongDetailsSectionContent(SongDetailsViewModel songDetailsViewModel, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.viewModel = songDetailsViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        SongDetailsViewModel songDetailsViewModel = this.viewModel;
        // The second argument must be a non-null Integer; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        switch (kind) {
            case 0:
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                boolean enabled = this.enabled;
                SongDetailsScreenKt.SongLyricsEditor(songDetailsViewModel, enabled, composer, changedFlags);
                break;
            case 1:
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                boolean enabled2 = this.enabled;
                SongDetailsTopBarKt.songDetailsTopBar(songDetailsViewModel, enabled2, composer, changedFlags2);
                break;
            default:
                int changedFlags3 = ComposerUtils.updateChangedFlags(1);
                SongDetailsContentKt2.SongDetailsContent(songDetailsViewModel, this.enabled, composer, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
