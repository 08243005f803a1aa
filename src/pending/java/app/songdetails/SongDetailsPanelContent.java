/*
 * Composable content lambda that renders one part of the song details screen, chosen by kind: 0
 * the lyrics editor, 1 the details content, 2 the top bar, and any other kind the profile menu.
 * The viewModel field is typed Object because it holds either a SongDetailsViewModel or a
 * Function0. Each branch first checks whether the composer may skip the call.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsContentKt2;
import com.calvazo.android.ui.screens.songdetails.SongDetailsScreenKt;
import com.calvazo.android.ui.screens.songdetails.SongDetailsTopBarKt;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import profile.ProfileMenu;
import runtime.Composer;
import runtime.ComposerImpl;

public final class SongDetailsPanelContent implements Function2 {
    public final int kind;
    public final Object viewModel;
    public final boolean enabled;

    /**
     * kind must be 0, 1 or 2 here. Any other value reaches the default branch, which casts the
     * view model to Function0.
     */
    public SongDetailsPanelContent(SongDetailsViewModel songDetailsViewModel, boolean enabled, int kind) {
        this.kind = kind;
        this.viewModel = songDetailsViewModel;
        this.enabled = enabled;
    }

    /**
     * Always sets kind 3. The action is stored in viewModel, so the menu branch reads it from
     * there.
     */
    public SongDetailsPanelContent(boolean enabled, Function0 onAction) {
        this.kind = 3;
        this.enabled = enabled;
        this.viewModel = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skips only when the low two bits of the mask are 2 and the composer allows
                // skipping. For example, mask 2 may skip, while mask 0 or 1 always recomposes. The
                // same test guards every branch.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SongDetailsScreenKt.SongLyricsEditor((SongDetailsViewModel) viewModel, this.enabled, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    SongDetailsContentKt2.SongDetailsContent((SongDetailsViewModel) viewModel, this.enabled, composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    SongDetailsTopBarKt.songDetailsTopBar((SongDetailsViewModel) viewModel, this.enabled, composer3, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ComposerImpl composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (ComposerImpl) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    // The Function0 stored by the second constructor becomes the menu's action.
                    ProfileMenu.Menu(this.enabled, (Function0) viewModel, composer4, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
